/*
 * Checks that a TLS peer's first certificate names the requested host. verify first counts the
 * host's UTF-8 bytes and goes on only for plain ASCII hosts. matchesCertificate then compares
 * hosts accepted by VERIFY_AS_IP_ADDRESS against iPAddress subject alternative names, and all
 * other hosts against dNSName entries through matchesDomainName, which allows one leftmost
 * wildcard label. When the certificate has no dNSName entries, an inlined DistinguishedNameParser
 * walk over the subject name picks one attribute value and matches that instead.
 * getSubjectAltNamesOfType supplies the filtered name lists to both paths.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class CertificateHostnameVerifier implements HostnameVerifier {
  /**
   * Shared instance; verify keeps no per-call state in fields.
   */
  public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();
  public static final Pattern VERIFY_AS_IP_ADDRESS = Pattern.compile("");

  /**
   * Returns the String values of the subject alternative names whose type tag equals type, in
   * certificate order. A parsing failure and a certificate without the extension both give an
   * empty list rather than an exception.
   */
  public static List getSubjectAltNamesOfType(X509Certificate certificate, int type) {
    ArrayList result = new ArrayList();

    Collection altNames;
    try {
      altNames = certificate.getSubjectAlternativeNames();
    } catch (CertificateParsingException e) {
      return Collections.emptyList();
    }

    if (altNames == null) {
      return Collections.emptyList();
    } else {
      Iterator iterator = altNames.iterator();

      while (iterator.hasNext()) {
        List entry = (List) iterator.next();
        // Each entry is a list whose item 0 is the Integer type tag and item 1 the name; null or
        // short entries, other tags and null names are skipped.
        if (entry != null && entry.size() >= 2) {
          Integer entryType = (Integer) entry.get(0);
          if (entryType != null && entryType.intValue() == type) {
            String name = (String) entry.get(1);
            if (name != null) {
              result.add(name);
            }
          }
        }
      }

      return result;
    }
  }

  /**
   * Returns true when the certificate names host. Hosts accepted by VERIFY_AS_IP_ADDRESS are
   * compared exactly, ignoring case, against tag-7 (iPAddress) names with no wildcards. Every
   * other host uses tag-2 (dNSName) names, and the subject DN only when there are none.
   */
  public static boolean matchesCertificate(String host, X509Certificate certificate) {
    if (VERIFY_AS_IP_ADDRESS.matcher(host).matches()) {
      List ipNames = getSubjectAltNamesOfType(certificate, 7);
      int count = ipNames.size();

      for (int i = 0; i < count; ++i) {
        if (host.equalsIgnoreCase((String) ipNames.get(i))) {
          return true;
        }
      }

      return false;
    } else {
      // The host is normalized once here, while matchesDomainName normalizes each pattern itself.
      String normalizedHost = HostNames.normalize(host);
      List dnsNames = getSubjectAltNamesOfType(certificate, 2);
      boolean hasDnsNames = false;
      int count = dnsNames.size();

      int index;
      for (index = 0; index < count; ++index) {
        if (matchesDomainName(normalizedHost, (String) dnsNames.get(index))) {
          return true;
        }

        // Set only after an entry fails to match, so after the loop it is true exactly when the
        // list held at least one DNS name, which turns off the subject fallback.
        hasDnsNames = true;
      }

      // Without DNS alternative names, fall back to the matching attribute of the subject DN.
      if (!hasDnsNames) {
        String commonName = null;
        X500Principal principal = certificate.getSubjectX500Principal();
        DistinguishedNameParser parser = new DistinguishedNameParser(principal);
        // The cursors are reset and chars loaded from dn before reading. pos is the read position,
        // beg and end bound the value being rebuilt in place, cur marks where a run of spaces
        // began, and length serves as the end of input.
        parser.pos = 0;
        parser.beg = 0;
        parser.end = 0;
        parser.cur = 0;
        String dn = parser.dn;
        parser.chars = dn.toCharArray();
        // A null first attribute type leaves commonName null, so the method returns false.
        String attributeType = parser.nextAttributeType();
        if (attributeType != null) {
          while (true) {
            int pos = parser.pos;
            int length = parser.length;
            if (pos == length) {
              break;
            }

            // The first character of the value chooses its form: quoted, '#' hex, a separator
            // meaning an empty value, or plain text.
            char ch = parser.chars[parser.pos];
            String value;
            if (ch == '"') {
              // Skips the opening quote; end never passes pos, so unescaped characters can be
              // written back into chars without overwriting unread input.
              pos = parser.pos + 1;
              parser.pos = pos;
              parser.beg = pos;
              parser.end = pos;

              while (true) {
                pos = parser.pos;
                if (pos == length) {
                  // Input ended before the closing quote, so the error goes through
                  // ResultFolderHandler and the host is not matched.
                  ResultFolderHandler.throwIllegalState("Unexpected end of DN: ".concat(dn));
                  return false;
                }

                ch = parser.chars[pos];
                if (ch == '"') {
                  parser.pos = pos + 1;

                  // Spaces after the closing quote are skipped so pos lands on the next separator.
                  do {
                    pos = parser.pos;
                    if (pos >= length) {
                      break;
                    }

                    if (parser.chars[pos] != ' ') {
                      break;
                    }

                    parser.pos = pos + 1;
                  } while (true);

                  pos = parser.beg;
                  value = new String(parser.chars, pos, parser.end - pos);
                  break;
                }

                int end = parser.end;
                if (ch == '\\') {
                  // A backslash escape is replaced in the rebuilt value by the character
                  // readEscaped returns.
                  char escaped = parser.readEscaped();
                  parser.chars[end] = escaped;
                } else {
                  parser.chars[end] = ch;
                }

                ++parser.pos;
                ++parser.end;
              }
            } else if (ch == '#') {
              int start = parser.pos;
              // A hex value needs the '#' plus at least four more characters; anything shorter is
              // reported as an unexpected end.
              if (start + 4 >= length) {
                ResultFolderHandler.throwIllegalState("Unexpected end of DN: ".concat(dn));
                return false;
              }

              parser.beg = start;
              ++start;
              parser.pos = start;

              while (true) {
                pos = parser.pos;
                if (pos == length) {
                  parser.end = pos;
                  break;
                }

                int code = parser.chars[pos];
                // Codes 43, 44 and 59 are '+', ',' and ';', which end the value; 32 is a space,
                // which also ends it, with the spaces after it skipped.
                if (code != 43 && code != 44 && code != 59) {
                  if (code == 32) {
                    parser.end = parser.pos;
                    parser.pos = parser.pos + 1;

                    while (true) {
                      pos = parser.pos;
                      if (pos >= length) {
                        break;
                      }

                      if (parser.chars[pos] != ' ') {
                        break;
                      }

                      parser.pos = pos + 1;
                    }
                    break;
                  }

                  // Hex digits are stored in lower case.
                  char hexChar = parser.chars[parser.pos];
                  if (hexChar >= 'A' && hexChar <= 'F') {
                    parser.chars[parser.pos] = (char) (hexChar + 32);
                  }

                  ++parser.pos;
                } else {
                  parser.end = parser.pos;
                  break;
                }
              }

              int hexLength = parser.end - parser.beg;
              // The span counts the '#' plus an even number of hex digits, so it must be odd and
              // at least 5; for "#04ab" it is 5 and two bytes are decoded from the digits after
              // '#'.
              if (hexLength >= 5 && (hexLength & 1) != 0) {
                // The hex bytes are decoded, but only the raw text is used as the value.
                byte[] bytes = new byte[hexLength / 2];
                int offset = parser.beg + 1;

                for (int i = 0; i < bytes.length; offset += 2) {
                  bytes[i] = (byte) parser.hexByteAt(offset);
                  ++i;
                }

                value = new String(parser.chars, parser.beg, parser.end - parser.beg);
              } else {
                ResultFolderHandler.throwIllegalState("Unexpected end of DN: ".concat(dn));
                return false;
              }
            } else if (ch != '+' && ch != ',' && ch != ';') {
              // Plain value: characters are copied down to end with escapes replaced, stopping at
              // ';', '+', ',' or the end of input.
              parser.beg = parser.pos;
              parser.end = parser.pos;

              while (true) {
                pos = parser.pos;
                char[] chars = parser.chars;
                if (pos >= length) {
                  value = new String(chars, parser.beg, parser.end - parser.beg);
                  break;
                }

                char current = chars[pos];
                if (current != ' ') {
                  if (current != ';') {
                    if (current == '\\') {
                      chars[parser.end++] = parser.readEscaped();
                      ++parser.pos;
                      continue;
                    }

                    if (current != '+' && current != ',') {
                      chars[parser.end++] = current;
                      parser.pos = pos + 1;
                      continue;
                    }
                  }

                  value = new String(chars, parser.beg, parser.end - parser.beg);
                  break;
                }

                // A run of spaces is kept only when more value text follows it.
                int spaceStart = parser.end;
                // cur records where the run began. For "a b ,O=x" the space after a is kept
                // because b follows, while the run before the comma is cut by taking chars from
                // beg to cur, giving "a b".
                parser.cur = spaceStart;
                parser.pos = pos + 1;
                parser.end = spaceStart + 1;
                chars[spaceStart] = ' ';

                int next;
                while (true) {
                  next = parser.pos;
                  if (next >= length) {
                    break;
                  }

                  char[] buffer = parser.chars;
                  if (buffer[next] != ' ') {
                    break;
                  }

                  buffer[parser.end++] = ' ';
                  parser.pos = next + 1;
                }

                char following;
                if (next == length || (following = parser.chars[next]) == ',' || following == '+' || following == ';') {
                  value = new String(parser.chars, parser.beg, parser.cur - parser.beg);
                  break;
                }
              }
            } else {
              // A separator right after the attribute type gives an empty value.
              value = "";
            }

            // The first attribute whose type equals the compared name, ignoring case, supplies
            // commonName and ends the walk; later attributes are never read.
            if ("".equalsIgnoreCase(attributeType)) {
              commonName = value;
              break;
            }

            pos = parser.pos;
            if (pos >= length) {
              break;
            }

            char separator = parser.chars[pos];
            // Attributes must be separated by ',', ';' or '+'; anything else is reported as a
            // malformed DN and the host is not matched.
            if (separator != ',' && separator != ';' && separator != '+') {
              ResultFolderHandler.throwIllegalState("Malformed DN: ".concat(dn));
              return false;
            }

            parser.pos = pos + 1;
            attributeType = parser.nextAttributeType();
            // A separator with no attribute type after it is malformed as well.
            if (attributeType == null) {
              ResultFolderHandler.throwIllegalState("Malformed DN: ".concat(dn));
              return false;
            }
          }
        }

        // The subject value goes through the same wildcard rules as a DNS name.
        if (commonName != null) {
          return matchesDomainName(normalizedHost, commonName);
        }
      }

      return false;
    }
  }

  /**
   * Matches an already normalized host against one certificate name. Both must be non-empty, must
   * not start with '.' and must not end with "..". Each gets a trailing '.', so "example.com" and
   * "example.com." compare equal. Without '*' the match is exact; otherwise only a leading "*."
   * with no other '*' (code 42) is accepted.
   */
  public static boolean matchesDomainName(String host, String pattern) {
    if (host != null && host.length() != 0 && !host.startsWith(".") && !host.endsWith("..")) {
      if (pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
        if (!host.endsWith(".")) {
          host = host + '.';
        }

        if (!pattern.endsWith(".")) {
          pattern = pattern + '.';
        }

        pattern = HostNames.normalize(pattern);
        if (!pattern.contains("*")) {
          return host.equals(pattern);
        } else if (pattern.startsWith("*.") && pattern.indexOf(42, 1) == -1 && host.length() >= pattern.length() && !"*.".equals(pattern)) {
          // A wildcard only matches a single leftmost label.
          pattern = pattern.substring(1);
          if (!host.endsWith(pattern)) {
            return false;
          } else {
            int prefixLength = host.length() - pattern.length();
            return prefixLength <= 0 || host.lastIndexOf(46, prefixLength - 1) == -1;
          }
        } else {
          return false;
        }
      } else {
        return false;
      }
    } else {
      return false;
    }
  }

  /**
   * Counts the UTF-8 bytes of host without encoding it. Chars below 128 add nothing beyond the
   * char count, chars below 2048 add one byte, other chars add two, and a surrogate pair adds two
   * while its low half is skipped.
   */
  @Override
  public final boolean verify(String host, SSLSession session) {
    int length = host.length();

    int index;
    int utf8Length;
    // Skips the leading ASCII run, which adds exactly its own length.
    for (index = 0; index < length && host.charAt(index) < 128; ++index) {
    }

    utf8Length = length;

    for (; index < length; ++index) {
      char ch = host.charAt(index);
      if (ch < 2048) {
        // (127 - ch) >>> 31 is 1 for ch above 127 and 0 otherwise, so "é" (233) raises the total
        // from 1 to 2 and the host is rejected.
        utf8Length += 127 - ch >>> 31;
      } else {
        int fullLength = host.length();

        int extra;
        // From the first char at or above 2048, the rest of the string is counted here and the
        // outer loop stops.
        for (extra = 0; index < fullLength; ++index) {
          char current = host.charAt(index);
          if (current < 2048) {
            extra += 127 - current >>> 31;
          } else {
            extra += 2;
            if (current >= '\ud800' && current <= '\udfff') {
              int codePoint = Character.codePointAt(host, index);
              // A surrogate that does not form a pair yields a code point below 65536; the error
              // goes through MultiTaskHandler with its index.
              if (codePoint < 65536) {
                MultiTaskHandler.throwIllegalArgument(ErrorMessages.withIndex(index, "Unpaired surrogate at index "));
                return false;
              }

              ++index;
            }
          }
        }

        utf8Length += extra;
        break;
      }
    }

    // Only hosts whose UTF-8 length equals their character count (plain ASCII) are checked.
    if (utf8Length >= length) {
      // Any non-ASCII character makes the counts differ, so the host is refused before any
      // certificate is read.
      if (utf8Length != host.length()) {
        return false;
      } else {
        try {
          // Only the first certificate of the peer chain is checked; an SSLException, as for an
          // unverified peer, gives false.
          return matchesCertificate(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
          return false;
        }
      }
    } else {
      // A count below the char count can only come from int overflow; adding 2^32 restores the
      // wrapped total as a long for the error.
      MultiTaskHandler.throwUtf8LengthTooLarge(((long) utf8Length) + 4294967296L);
      return false;
    }
  }
}
