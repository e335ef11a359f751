/*
 * Holds one declaration read from XML: every root attribute sits in values by name, while the
 * public fields are copied from matching attributes by Main.read and read by PdfCreatorRoot and
 * the page code.
 */
package dec;

import java.util.HashMap;
import java.util.Map;

/** One declaration: the values of its XML, by key, and the fields the PDF pages read directly. */
public class Info {
  public String _an, _luna, _sumaControl, _denumire, _adresa, _telefon, _mail, _cif;
  public String _numeDeclar, _prenumeDeclar, _functieDeclar;
  /** Set by PdfCreatorRoot to the version chosen for the declaration's period. */
  public String _version;

  final Map<String, String> values = new HashMap<>();

  /** The declaration's value under key, null when it has none. */
  public String getValue(String key) {
    return values.get(key);
  }
}
