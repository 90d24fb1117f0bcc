/*
 * Carries a message and a status code, both strings, which Gson maps to the JSON keys message and
 * statusCode.
 */
package com.draritra.edgeencryption.serialize;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EdgeStatResponse implements Serializable {
  private static final long serialVersionUID = -6565371158885687459L;
  
  /**
   * The empty-string defaults are overwritten by whatever the only constructor receives, including
   * null.
   */
  @SerializedName("message")
  private String fMessage = "";
  
  /**
   * The status code is kept as a string rather than a number, so it is written as a JSON string.
   */
  @SerializedName("statusCode")
  private String fStatusCode = "";
  
  public EdgeStatResponse(String message, String statusCode) {
    this.fMessage = message;
    this.fStatusCode = statusCode;
  }
  
  public static long getSerialVersionUID() {
    return serialVersionUID;
  }
  
  public String getMessage() {
    return this.fMessage;
  }
  
  public void setMessage(String message) {
    this.fMessage = message;
  }
  
  public String getStatusCode() {
    return this.fStatusCode;
  }
  
  public void setStatusCode(String statusCode) {
    this.fStatusCode = statusCode;
  }
}
