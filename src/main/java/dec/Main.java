/*
 * Turns a command line into a PDF: read parses the XML into an Info, then s1036's PdfCreator
 * writes the output path, embedding the XML and the optional third-argument file. Any non-empty
 * result text is printed and ends the process with status 1.
 */
package dec;

import java.io.File;
import java.lang.reflect.Field;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.NamedNodeMap;
import s1036.PdfCreator;

/** The host's part: java -jar s1036.jar declaration.xml out.pdf [attachment] */
public class Main {
  public static void main(String[] args) throws Exception {
    String txt = new PdfCreator().createPdf(read(args[0]), args[1], args[0], args.length > 2 ? args[2] : null);
    if (!txt.equals("")) {
      System.out.println(txt);
      System.exit(1);
    }
  }

  /** Every attribute of the XML's root element is a value; each public field _x takes attribute x. */
  static Info read(String xmlFile) throws Exception {
    Info info = new Info();
    NamedNodeMap attributes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
        .parse(new File(xmlFile)).getDocumentElement().getAttributes();
    for (int i = 0; i < attributes.getLength(); i++)
      info.values.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
    for (Field field : Info.class.getFields())
      field.set(info, info.getValue(field.getName().substring(1)));
    return info;
  }
}
