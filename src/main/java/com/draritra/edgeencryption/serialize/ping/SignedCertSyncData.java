/*
 * Hashed sync payload that carries a signed certificate as a string under the JSON key cert.
 */
package com.draritra.edgeencryption.serialize.ping;

import com.google.gson.annotations.SerializedName;
import com.draritra.edgeencryption.serialize.AParsedSyncData;

import java.util.Objects;

public class SignedCertSyncData extends AParsedSyncData {

  @SerializedName("cert")
  private String fCert;

  public String getCert() {
    return this.fCert;
  }

  public void setCert(String cert) {
    this.fCert = cert;
  }

  /**
   * Equality looks only at the certificate and ignores the inherited hash. Two payloads with the
   * same cert but different hash values are therefore equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (!(o instanceof SignedCertSyncData))
      return false; 
    SignedCertSyncData that = (SignedCertSyncData)o;
    return (Objects.equals(getCert(), that.getCert()));
  }
  
  @Override
  public int hashCode() {
    return Objects.hash(getCert());
  }
}
