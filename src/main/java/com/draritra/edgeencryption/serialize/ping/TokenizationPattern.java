/*
 * Named tokenization pattern with a list of regular-expression strings and an advanced flag,
 * mapped by Gson to name, regex and advanced. Equality and hashing use all three fields, and the
 * list is compared element by element in order.
 */
package com.draritra.edgeencryption.serialize.ping;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class TokenizationPattern {

  @SerializedName("name")
  private String fName;
  
  /**
   * The patterns are stored as plain strings; nothing here compiles or checks them.
   */
  @SerializedName("regex")
  private List<String> fRegex;
  
  /**
   * Because this is a primitive, it stays false rather than null when the JSON has no advanced
   * key.
   */
  @SerializedName("advanced")
  private boolean fAdvanced;

  public String getName() {
    return this.fName;
  }
  
  public void setName(String name) {
    this.fName = name;
  }
  
  public List<String> getRegex() {
    return this.fRegex;
  }
  
  public void setRegex(List<String> regex) {
    this.fRegex = regex;
  }
  
  public boolean getAdvanced() {
    return this.fAdvanced;
  }
  
  public void setAdvanced(boolean advanced) {
    this.fAdvanced = advanced;
  }
  
  public TokenizationPattern(String name, List<String> regex, boolean advanced) {
    this.fName = name;
    // The list is stored by reference, so changes the caller makes to it later affect equals and
    // hashCode.
    this.fRegex = regex;
    this.fAdvanced = advanced;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true; 
    if (!(o instanceof TokenizationPattern))
      return false; 
    TokenizationPattern that = (TokenizationPattern)o;
    return (Objects.equals(getName(), that.getName()) && 
      Objects.equals(getRegex(), that.getRegex()) && 
      getAdvanced() == that.getAdvanced());
  }
  
  @Override
  public int hashCode() {
    // Objects.hash boxes the boolean and uses List.hashCode for the regexes, which stays
    // consistent with equals.
    return Objects.hash(getName(), getRegex(), getAdvanced());
  }
}
