/*
 * Outgoing payload that describes a proxy's certificate signing request: its name, version,
 * database id, the raw CSR bytes and when the request was made, all under hyphenated JSON keys.
 * Equality and hashing cover all five fields and compare the byte array by content.
 */
package com.draritra.edgeencryption.serialize.ping;

import com.google.gson.annotations.SerializedName;
import com.draritra.edgeencryption.serialize.APostSyncData;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

public class AuthenticationCSR extends APostSyncData implements Serializable {

  @SerializedName("proxy-name")
  private String fName;
  
  @SerializedName("proxy-version")
  private String fProxyVersion;
  
  @SerializedName("proxy-db")
  private String fDbId;
  
  /**
   * By default Gson writes a byte[] as a JSON array of numbers, not as a Base64 string.
   */
  @SerializedName("proxy-csr")
  private byte[] fCSR;
  
  @SerializedName("proxy-csr-on")
  private Date fCsrOn;

  public String getName() {
    return this.fName;
  }
  
  public void setName(String name) {
    this.fName = name;
  }
  
  public String getProxyVersion() {
    return this.fProxyVersion;
  }
  
  public void setProxyVersion(String proxyVersion) {
    this.fProxyVersion = proxyVersion;
  }
  
  public String getDbId() {
    return this.fDbId;
  }
  
  public void setDbId(String dbId) {
    this.fDbId = dbId;
  }
  
  /**
   * Returns the stored array itself, so changes made through it alter this object and its hash
   * code.
   */
  public byte[] getCSR() {
    return this.fCSR;
  }
  
  public void setCSR(byte[] csr) {
    this.fCSR = csr;
  }
  
  public Date getCsrOn() {
    return this.fCsrOn;
  }
  
  public void setCsrOn(Date csrOn) {
    this.fCsrOn = csrOn;
  }
  
  /**
   * Stores the array and Date references as given, so later changes the caller makes to either
   * show up here.
   */
  public AuthenticationCSR(String proxyName, String proxyVersion, String dbId, byte[] csr, Date csrOn) {
    this.fName = proxyName;
    this.fProxyVersion = proxyVersion;
    this.fDbId = dbId;
    this.fCSR = csr;
    this.fCsrOn = csrOn;
  }
  
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (!(o instanceof AuthenticationCSR))
      return false; 
    AuthenticationCSR that = (AuthenticationCSR)o;
    // Arrays.equals compares the CSR bytes by content. Objects.equals would compare array
    // references, so identical CSRs held in separate arrays would not match.
    return (Objects.equals(getName(), that.getName()) && Objects.equals(getProxyVersion(), that.getProxyVersion()) && 
      Arrays.equals(getCSR(), that.getCSR()) && Objects.equals(getDbId(), that.getDbId()) && 
      Objects.equals(getCsrOn(), that.getCsrOn()));
  }
  
  @Override
  public int hashCode() {
    // Arrays.hashCode hashes the CSR by content, which keeps the hash consistent with the
    // content-based equals.
    return Objects.hash(getName(), Arrays.hashCode(getCSR()), getDbId(), getCsrOn(), getProxyVersion());
  }
}
