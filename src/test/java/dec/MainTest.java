/*
 * Runs the whole path from an XML file to a PDF and reads the result back with PdfReader. It
 * checks the form field values, the version picked for the period, the embedded XML, and the error
 * texts that come back instead of exceptions.
 */
package dec;

import static org.junit.jupiter.api.Assertions.*;

import com.lowagie.text.pdf.AcroFields;
import com.lowagie.text.pdf.PRStream;
import com.lowagie.text.pdf.PdfArray;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import s1036.PdfCreator;

class MainTest {
  @TempDir
  Path dir;

  String xml(String attributes) throws Exception {
    Path xml = dir.resolve("s1036.xml");
    // Every test's XML has bifaMC and cif on the s1036 root, so only the period and the codes
    // vary.
    Files.writeString(xml, "<s1036 bifaMC=\"1\" cif=\"123\" " + attributes + "/>");
    return xml.toString();
  }

  String print(String attributes, String pdf) throws Exception {
    String xml = xml(attributes);
    return new PdfCreator().createPdf(Main.read(xml), pdf, xml, null);
  }

  @Test
  void printsDeclarationWithFieldsAndXml() throws Exception {
    String xml = xml("an=\"2025\" luna=\"6\" caen=\"4110\" Caen_COMBINAT=\"111\"");
    String pdf = dir.resolve("out.pdf").toString();
    Main.main(new String[] {xml, pdf});

    PdfReader reader = new PdfReader(pdf);
    AcroFields fields = reader.getAcroFields();
    // At 2025-06 caen is filled from Caen_COMBINAT's 111, padded to four digits, not from the caen
    // attribute 4110.
    assertEquals("0111", fields.getField("caen"));
    assertEquals("X", fields.getField("mc"));
    assertEquals("123", fields.getField("cif"));
    assertEquals("S1036_P3.0.2", fields.getField("universalCode"));
    PdfArray files = reader.getCatalog().getAsDict(PdfName.NAMES).getAsDict(PdfName.EMBEDDEDFILES)
        .getAsArray(PdfName.NAMES);
    // The embedded-files name tree alternates names and file specifications, so entry 1 is the
    // first file's specification; its EF F stream must hold the XML's exact bytes.
    PRStream attached = (PRStream) PdfReader.getPdfObject(files.getAsDict(1).getAsDict(PdfName.EF).get(PdfName.F));
    assertArrayEquals(Files.readAllBytes(Path.of(xml)), PdfReader.getStreamBytes(attached));
  }

  @Test
  void periodChoosesVersionAndCaenKey() throws Exception {
    String pdf = dir.resolve("old.pdf").toString();
    assertEquals("", print("an=\"2012\" luna=\"12\" caen=\"111\" Caen_COMBINAT=\"4110\"", pdf));
    AcroFields fields = new PdfReader(pdf).getAcroFields();
    assertEquals("S1036_P1.0.0", fields.getField("universalCode"));
    // At 2012-12 the older version reads the caen attribute instead, so the same 0111 comes from
    // the swapped attribute.
    assertEquals("0111", fields.getField("caen"));
    // 2010-06 comes before every table row, so no version is found.
    assertEquals("nu exista versiune pentru perioada 2010-06", print("an=\"2010\" luna=\"6\"", pdf));
  }

  @Test
  void errorsComeBackAsText() throws Exception {
    assertTrue(print("an=\"x\" luna=\"6\"", dir.resolve("x.pdf").toString())
        .startsWith("eroare scriere PDF: java.lang.NumberFormatException"));
    // The missing directory none makes opening the output fail, reported with createDoc's prefix.
    assertTrue(print("an=\"2025\" luna=\"6\"", dir.resolve("none/out.pdf").toString())
        .startsWith("eroare creare PDF: java.io.FileNotFoundException"));
  }
}
