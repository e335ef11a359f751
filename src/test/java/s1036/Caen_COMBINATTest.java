/*
 * Checks that Caen_COMBINAT.cautaCaen left-pads codes with zeros to four digits, keeps four-digit
 * codes as they are, and returns an empty string for null or empty input.
 */
package s1036;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class Caen_COMBINATTest {
  @Test
  void looksUpPaddedCode() {
    assertEquals("", Caen_COMBINAT.cautaCaen(null));
    assertEquals("", Caen_COMBINAT.cautaCaen(""));
    assertEquals("0111", Caen_COMBINAT.cautaCaen("111"));
    assertEquals("0005", Caen_COMBINAT.cautaCaen("5"));
    assertEquals("6530", Caen_COMBINAT.cautaCaen("6530"));
    assertEquals("0330", Caen_COMBINAT.cautaCaen("330"));
    assertEquals("9999", Caen_COMBINAT.cautaCaen("9999"));
  }
}
