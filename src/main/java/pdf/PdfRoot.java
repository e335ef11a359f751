/*
 * Base for page classes that open an A4 PDF, place text and form fields on it, then close it with
 * embedded files. The calls must come in order: setParams, createDoc, any drawParag or drawField,
 * then finalizeDoc, since drawing uses the writer that createDoc makes and closing needs the file
 * paths. Calls without a y stack rows downward from defY, so a page can list lines one after
 * another.
 */
package pdf;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfFileSpecification;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.pdf.TextField;
import dec.Info;
import java.awt.Color;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Base of a declaration's PDF page, drawn with OpenPDF. Positions are in points from the bottom
 * left corner; the Object[] of the draw calls is {x, y, w, h, options}, and a missing or null
 * entry takes defX, defY, defW, defH, defOptions.
 */
public abstract class PdfRoot {
  /**
   * defY 820 starts near the top of a portrait A4 page, which is 842 points high; these public
   * defaults apply to every later call that omits the matching entry.
   */
  public double defX = 40, defY = 820, defH = 13, defW = 100, defFontS = 10;
  public int defOptions = 0;

  String pdfFile, xmlFile, attFile;
  Document document;
  PdfWriter writer;

  public abstract String createPdf(Info info, String pdfFile, String xmlFile, String attFile);

  /** -1 is Deflater's default level. */
  public abstract int getZipOption();

  public void setParams(String pdfFile, String xmlFile, String attFile) {
    this.pdfFile = pdfFile;
    this.xmlFile = xmlFile;
    this.attFile = attFile;
  }

  /** Opens pdfFile on an A4 page; returns "" or an error text. */
  public String createDoc(boolean landscape) {
    try {
      document = new Document(landscape ? PageSize.A4.rotate() : PageSize.A4);
      writer = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
      document.open();
      return "";
    }
    catch (Exception ex) {
      return "eroare creare PDF: " + ex.toString();
    }
  }

  /**
   * Returns p[i] unless p is null, too short or holds null there; callers cast the result, so
   * positions must be Double and options Integer, and an Integer x fails with ClassCastException.
   */
  Object param(Object p[], int i, Object def) {
    return p != null && p.length > i && p[i] != null ? p[i] : def;
  }

  /** The y given in p, or else the current row, after which defY moves down a row. */
  double row(Object p[]) {
    Object y = param(p, 1, null);
    if (y != null)
      return (Double) y;
    // With the defaults, rows fall at 820, 807, 794, stepping by the larger of defH 13 and
    // defFontS 10; an explicit y leaves defY unchanged.
    double current = defY;
    defY -= Math.max(defH, defFontS);
    return current;
  }

  public double drawParag(String text) throws IOException {
    return drawParag(text, null);
  }

  /** Draws text at x, y in defFontS points, bold when option bit 128 is set; returns the y. */
  public double drawParag(String text, Object p[]) throws IOException {
    double x = (Double) param(p, 0, defX), y = row(p);
    boolean bold = ((Integer) param(p, 4, defOptions) & 128) != 0;
    PdfContentByte cb = writer.getDirectContent();
    cb.beginText();
    // The font is created anew on each call, in the standard Helvetica face and not embedded.
    cb.setFontAndSize(BaseFont.createFont(bold ? BaseFont.HELVETICA_BOLD : BaseFont.HELVETICA,
        BaseFont.CP1252, false), (float) defFontS);
    cb.setTextMatrix((float) x, (float) y);
    cb.showText(text);
    cb.endText();
    return y;
  }

  /**
   * Adds a form text field named name holding value (null: empty), w by h at x, y; bordered when
   * the box bits 15 are set. Returns the y.
   */
  public double drawField(String name, String value, Object p[]) throws IOException {
    double x = (Double) param(p, 0, defX), y = row(p);
    double w = (Double) param(p, 2, defW), h = (Double) param(p, 3, defH);
    // The box reaches below the text's baseline as far as a parag's descenders do.
    TextField field = new TextField(writer, new Rectangle((float) x, (float) (y - 3),
        (float) (x + w), (float) (y - 3 + h)), name);
    field.setText(value == null ? "" : value);
    field.setFontSize((float) defFontS);
    // Rectangle.BOX is all four side bits, 15, so options 128|15 draw a border but 8 alone does
    // not.
    if (((Integer) param(p, 4, defOptions) & Rectangle.BOX) == Rectangle.BOX)
      field.setBorderColor(Color.BLACK);
    writer.addAnnotation(field.getTextField());
    return y;
  }

  /**
   * Attaches xmlFile, and attFile when one is given, compressed at level getZipOption(), then
   * closes the document; returns "" or an error text.
   */
  public String finalizeDoc() {
    try {
      // Null or empty paths are skipped, which makes the attachment optional; each file is listed
      // under its bare file name.
      for (String file : new String[] {xmlFile, attFile})
        if (file != null && !file.equals("")) {
          String display = new File(file).getName();
          writer.addFileAttachment(display,
              PdfFileSpecification.fileEmbedded(writer, file, display, null, getZipOption()));
        }
      // Attachments must be added before close, which writes the PDF out.
      document.close();
      return "";
    }
    catch (Exception ex) {
      return "eroare finalizare PDF: " + ex.toString();
    }
  }
}
