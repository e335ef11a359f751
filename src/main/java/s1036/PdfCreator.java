/*
 * Registers the s1036 form with the shared PDF creator base by passing its name and version table
 * to initialize at construction, and reports a zip option of -1.
 */
package s1036;

import pdf.PdfCreatorRoot;

public class PdfCreator extends PdfCreatorRoot {
    public PdfCreator() {
        initialize(DECLARATION_name, _dateVersionTable);
    }

    public int getZipOption() {
        return -1;
    }

    public static final String DECLARATION_name = "s1036";
    /** versiuni firme: data-inceput-valabilitate versiune an durata*/
    private static String _dateVersionTable[] = {
        /* v1: */    "2011-01 P1.0.0 0 2012-08-01",
                     "2013-01 P3.0.2 1 2025-09-04",
    };
}
