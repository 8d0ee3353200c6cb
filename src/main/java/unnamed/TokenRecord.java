/*
 * Immutable record of a token set: token strings, type, scope, issuer, subject and issue, expiry
 * and refresh dates, compared and hashed over all nine fields.
 */
package unnamed;

import java.util.Date;
import java.util.Objects;

public final class TokenRecord extends IteratorUtils {
    public final String authToken;
    public final String refreshToken;
    public final String tokenType;
    public final String scope;
    public final String issuer;
    public final Date issuedAt;
    public final String subject;
    public final Date expiresAt;
    public final Date refreshAt;

    /**
     * Stores each argument as given; any may be null, which equals and hashCode accept.
     */
    public TokenRecord(String authToken, String refreshToken, String tokenType, String scope, String issuer, Date issuedAt, String subject, Date expiresAt, Date refreshAt) {
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.tokenType = tokenType;
        this.scope = scope;
        this.issuer = issuer;
        this.issuedAt = issuedAt;
        this.subject = subject;
        this.expiresAt = expiresAt;
        this.refreshAt = refreshAt;
    }

    @Override
    public final boolean equals(Object obj) {
        // Null-safe per field via Objects.equals, so two records with the same fields left null
        // are equal; a null argument fails the instanceof and gives false. The class is final, so
        // instanceof matches only this exact class.
        if (obj instanceof TokenRecord) {
            TokenRecord tokenRecord = (TokenRecord) obj;
            return Objects.equals(this.authToken, tokenRecord.authToken) && Objects.equals(this.refreshToken, tokenRecord.refreshToken) && Objects.equals(this.tokenType, tokenRecord.tokenType) && Objects.equals(this.scope, tokenRecord.scope) && Objects.equals(this.issuer, tokenRecord.issuer) && Objects.equals(this.issuedAt, tokenRecord.issuedAt) && Objects.equals(this.subject, tokenRecord.subject) && Objects.equals(this.expiresAt, tokenRecord.expiresAt) && Objects.equals(this.refreshAt, tokenRecord.refreshAt);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes with 31 in constructor order, authToken first and refreshAt last,
        // with null fields counting as 0. All fields null gives 0; only authToken set, with hash
        // 1, gives 31^8. Equal records give equal hashes because both methods use the same nine
        // fields.
        return Objects.hashCode(this.refreshAt) + ((Objects.hashCode(this.expiresAt) + ((Objects.hashCode(this.subject) + ((Objects.hashCode(this.issuedAt) + ((Objects.hashCode(this.issuer) + ((Objects.hashCode(this.scope) + ((Objects.hashCode(this.tokenType) + ((Objects.hashCode(this.refreshToken) + (Objects.hashCode(this.authToken) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        String[] strArrSplit;
        Object[] objArr = {this.authToken, this.refreshToken, this.tokenType, this.scope, this.issuer, this.issuedAt, this.subject, this.expiresAt, this.refreshAt};
        if ("".length() == 0) {
            strArrSplit = new String[0];
        } else {
            strArrSplit = "".split("");
        }
        StringBuilder sb = new StringBuilder();
        CurveFactory.appendClassName(TokenRecord.class, sb, "");
        for (int i = 0; i < strArrSplit.length; i++) {
            sb.append(strArrSplit[i]);
            sb.append("");
            sb.append(objArr[i]);
            if (i != strArrSplit.length - 1) {
                sb.append("");
            }
        }
        sb.append("");
        return sb.toString();
    }
}
