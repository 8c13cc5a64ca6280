package com.quatetix.note.activity;

import aurora.lib.app.AuroraActivity;

/**
 * The two-column screen of one label's notes, opened from the main label list with the extra
 * "labelname". Only its name is in place yet, for the label list to build: the screen itself
 * (list, paging, delete, manifest entry) is the labels issue's ([12]).
 */
public class LabelTabActivity2 extends AuroraActivity {
}
