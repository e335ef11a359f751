/*
 * Lays out the single page of the s1036 PDF form with PdfRoot's drawing helpers and returns a
 * result string. setParams runs first, then createDoc(false); a non-empty string from createDoc is
 * returned at once and nothing is drawn. Otherwise drawing is steered by the inherited defaults
 * defX, defY, defH, defW, defFontS and defOptions, which later drawParag and drawField calls read.
 * So the order of assignments decides where and how each item appears. Any Throwable becomes an
 * error string; on success the result of finalizeDoc is returned.
 */
package s1036;

import dec.Info;

import pdf.PdfRoot;

public class Pdf_v1
    extends PdfRoot {
  /**
   * Holds what createDoc returned, so a non-empty value can be passed back unchanged.
   */
  String txt = "";

  public String createPdf(Info info, String pdfFile, String xmlFile, String attFile) {
    setParams(pdfFile, xmlFile, attFile);


    try {
      txt = createDoc(false);
      if (txt != null && ! txt.equals(""))
        return txt;
      drawParag(" ");

      // These defaults apply to every following call until they are reassigned, so each block
      // below sets the font size it needs before drawing.
      defX = 40;
      defY = 820;
      defH = 13;
      defW = 100;
      defFontS = 16;
      defOptions = 16;
      drawParag("Tip situatie financiara: " + info.getValue("tipBIL"), new Object[] {
                380d, null, null, null, 128
      });

      defY -= 20;
      drawField("d_rec", " ", new Object[] {null, null, 20d, 0d, 1024});

      defFontS = 10;
      // The y returned by this call is passed to the labels and fields after it, so they share one
      // row; any bifaMC value other than "0", such as "1", prints "X".
      double y = drawField("mc", (info.getValue("bifaMC").equals("0") ? " " : "X"), new Object[] {null, null, 20d, null, 47});
      drawParag("Mari contribuabili care depun bilantul la Bucuresti", new Object[] {70d, y});

      drawParag("Anul", new Object[] {375d, y});
      drawField("an_r", info._an, new Object[] {410d, y, 50d, null, 15});

      drawParag("Luna", new Object[] {475d, y});
      drawField("luna_r", info._luna, new Object[] {510d, y, 50d, null, 15});

      defY -= 5;
      // The y from this label places the control sum field on the same row at x 460.
      y = drawParag("Suma de control: ", new Object[] {375d});
      drawField("totalPlata_A", info._sumaControl, new Object[] {460d, y, 100d, null, 15});

      defY -= 20;
      defFontS = 10;
      y = drawParag("Entitatea");
      drawField("den", info._denumire, new Object[] {80d, y, 480d, null, 15});

      y = drawParag("Adresa");
      drawField("adresa", info._adresa, new Object[] {80d, y, 480d, null, 15});

      y = drawParag("Telefon");
      drawField("telefon", info._telefon, new Object[] {180d, y, 120d, null, 15});
      // The email row is drawn only when the year text is exactly "2015", so for "2016" the CIF
      // row comes straight after the phone.
      if (info._an.equals("2015")) {
        y = drawParag("email");
        drawField("email", info._mail, new Object[] {180d, y, 120d, null, 15});
      }

      y = drawParag("Cod unic de inregistrare");
      drawField("cif", info._cif, new Object[] {180d, y, 120d, null, 15});

      y = drawParag("Numar din registrul comertului");
      drawField("regCom", info.getValue("regCom"), new Object[] {180d, y, 120d, null, 15});

      y = drawParag("Forma de proprietate");
      drawField("prop", info.getValue("codPP"), new Object[] {180d, y, 380d, null, 15});

      y = drawParag("Cod entitate superioara");
      drawField("codent", info.getValue("codent"), new Object[] {180d, y, 380d, null, 15});

      y = drawParag("Cod fond de pensii private");
      drawField("codfpp", info.getValue("codfpp"), new Object[] {180d, y, 380d, null, 15});

      drawParag("Activitatea preponderenta (cod si denumire clasa CAEN)");
      // A year that is not an integer makes parseInt throw, and the catch below turns that into
      // the error string.
      int an = Integer.parseInt(info._an);

      // The two branches cover every year: 2024 or earlier reads the key "caen", and 2025 or later
      // reads "Caen_COMBINAT", with both values passed to cautaCaen.
      if (an <= 2024)
        drawField("caen", Caen_COMBINAT.cautaCaen(info.getValue("caen")), new Object[] {null, null, 520d, null, 15});
      else if (an >= 2025)
          drawField("caen", Caen_COMBINAT.cautaCaen(info.getValue("Caen_COMBINAT")), new Object[] {null, null, 520d, null, 15});


      defY -= 70;
      defFontS = 16;
      // The year is appended after the period, so _an "2023" gives "30.06.2023".
      drawParag("Raportari contabile semestriale incheiate la 30.06." + info._an + " de catre entitati", new Object[] {
          40d, null, null, null, 128
      });
      drawParag("din domeniul pensii private, aflate sub supravegherea A.S.F.", new Object[] {
          40d, null, null, null, 128
      });

      defY -= 20;
      defFontS = 16;
      drawParag("F10 - SITUATIA ACTIVELOR, DATORIILOR SI", new Object[] {
          40d, null, null, null, 128
      });
      drawParag("CAPITALURILOR PROPRII", new Object[] {
          80d, null, null, null, 128
      });
      drawParag("F20 - CONTUL DE PROFIT SI PIERDERE", new Object[] {
                40d, null, null, null, 128
      });
      drawParag("F30 - DATE INFORMATIVE", new Object[] {
                40d, null, null, null, 128
      });

      defY -= 50;
      drawParag("Indicatori", new Object[] {
          40d, null, null, null, 128
      });
      defFontS = 14;
      y = drawParag("1. Total capitaluri proprii", new Object[] {140d});
      defFontS = 10;
      drawField("total", info.getValue("capitaluri_proprii"), new Object[] {300d, y, 100d, null, 15});

      defFontS = 14;
      y = drawParag("2. Profit / pierdere", new Object[] {140d});
      defFontS = 10;
      drawField("profit", info.getValue("profit_pierdere"), new Object[] {300d, y, 100d, null, 15});

      defY -= 70;
      defFontS = 16;
      y = drawParag("ADMINISTRATOR,", new Object[] {
                    40d, null, null, null, 128
      });
      y = drawParag("INTOCMIT,", new Object[] {
                    300d, y, null, null, 128
      });

      defY -= 20;
      defFontS = 10;
      y = drawParag("Numele si prenumele");
      // Both signature columns reuse the left label's y, so the administrator and preparer entries
      // sit side by side, at x 40 and x 300.
      drawParag("Numele si prenumele", new Object[] {300d, y});
      y = drawField("nume_admin", info._numeDeclar, new Object[] {null, null, 240d, null, 15});
      drawField("nume_intocmit", info._prenumeDeclar, new Object[] {300d, y, 260d, null, 15});

      defY -= 10;
      drawParag("Calitatea", new Object[] {300d});
      drawField("calitatea", info._functieDeclar, new Object[] {300d, null, 260d, null, 15});

      defY -= 10;
      drawParag("Nr. de inregistrare in organismul profesional", new Object[] {300d});
      drawField("nri_intocmit", info.getValue("nri_intocmit"), new Object[] {300d, null, 260d, null, 15});

      defY -= 100;
      // The code joins the prefix and the version, so a version of 2 gives "S1036_2".
      drawField("universalCode", "S1036_" + info._version, new Object[] {460d, null, 100d, null, 15});

    }
    catch (Throwable ex) {
      // Catching Throwable returns this prefixed message in place of a thrown error, and
      // finalizeDoc is skipped.
      return "eroare scriere PDF: " + ex.toString();
    }
    return finalizeDoc();
  }

  /**
   * Returns -1, the same value the form's PdfCreator returns.
   */
  public int getZipOption() {
    return -1;
  }

}
