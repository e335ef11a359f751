/*
 * Picks a version from the declaration's year and month, stores it in info._version, then creates
 * the package's Pdf_v1 by reflection to draw the PDF. initialize must run first, since it sets
 * both the package name and the table the lookup reads.
 */
package pdf;

import dec.Info;

/**
 * Chooses the version of a declaration's PDF for its period and hands on to that version's
 * Pdf_v1 class in the declaration's package.
 */
public class PdfCreatorRoot {
  String name;
  String dateVersionTable[];

  protected void initialize(String name, String dateVersionTable[]) {
    this.name = name;
    this.dateVersionTable = dateVersionTable;
  }

  /** Returns "" when the PDF is written, else an error text. */
  public String createPdf(Info info, String pdfFile, String xmlFile, String attFile) {
    // Rows start with their first period, yyyy-mm; the latest one not after the declaration's wins.
    String period = info._an + (info._luna.length() == 1 ? "-0" : "-") + info._luna;
    String version = null;
    for (String row : dateVersionTable) {
      String tokens[] = row.split(" ");
      // Every row is checked and the last one not after the period is kept, so rows must be listed
      // oldest first; with rows starting 2011-01 and 2016-01, period 2012-12 keeps the first.
      if (tokens[0].compareTo(period) <= 0)
        version = tokens[1];
    }
    if (version == null)
      return "nu exista versiune pentru perioada " + period;
    info._version = version;

    try {
      // Pdf_v1 is loaded whatever the version; the chosen version reaches it only through
      // info._version.
      PdfRoot pdf = (PdfRoot) Class.forName(name + ".Pdf_v1").getDeclaredConstructor().newInstance();
      return pdf.createPdf(info, pdfFile, xmlFile, attFile);
    }
    catch (ReflectiveOperationException ex) {
      return "eroare versiune PDF: " + ex.toString();
    }
  }
}
