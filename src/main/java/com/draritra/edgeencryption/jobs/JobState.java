/*
 * Job lifecycle states, each pairing a lowercase choice string with a display label. fromChoice
 * maps a stored choice string back to its state, and terminal() offers the finished states as
 * choice strings for matching stored values.
 */
package com.draritra.edgeencryption.jobs;

import com.google.common.collect.ImmutableList;

import java.util.List;

public enum JobState {
    WAITING("waiting", "Waiting"),
    RUNNING("running", "Running"),
    COMPLETE("complete", "Complete"),
    CANCEL_REQUESTED("cancel_requested", "Cancel Requested"),
    CANCELED("canceled", "Canceled"),
    ERROR("error", "Error");

    private final String fChoice;
    private final String fLabel;

    /**
     * Holds the same three states isDone() treats as finished, as choice strings; built from the
     * constants, so it stays in step with them.
     */
    private static final List<String> TERMINAL = ImmutableList.of(
            COMPLETE.choice(),
            CANCELED.choice(),
            ERROR.choice());

    JobState(String choice, String label) {
        fChoice = choice;
        fLabel = label;
    }

    public String choice() { return fChoice; }

    public String label() { return fLabel; }

    public boolean isDone() {
        return (this == COMPLETE || this == CANCELED || this == ERROR);
    }

    public static List<String> terminal() { return TERMINAL; }

    public static JobState fromChoice(String choice) {
        for(JobState state : JobState.values()) {
            if(state.choice().equals(choice)) {
                return state;
            }
        }
        // Reached when no state matches, including a null argument, since equals is called on each
        // state's string.
        return null;
    }
}
