/*
 * Outgoing payload that reports job statuses as a list of EdgeEncyptionJob under the JSON key
 * statuses.
 */
package com.draritra.edgeencryption.serialize.ping;

import com.google.gson.annotations.SerializedName;
import com.draritra.edgeencryption.serialize.APostSyncData;

import java.io.Serializable;
import java.util.List;

public class CurrentJobsSyncData extends APostSyncData implements Serializable {

  private static final long serialVersionUID = -500303741111122764L;
  
  /**
   * AssignedJobsSyncData reads the same job type from jobs, but here it is written under statuses.
   * With Gson's default settings a null list is left out of the output.
   */
  @SerializedName("statuses")
  private List<EdgeEncyptionJob> fCurrentJobs = null;

  public List<EdgeEncyptionJob> getCurrentJobs() {
    return this.fCurrentJobs;
  }

  public void setCurrentJobs(List<EdgeEncyptionJob> currentJobs) {
    this.fCurrentJobs = currentJobs;
  }
}
