package com.quatetix.note.activity;
public class LabelTabActivity2 extends android.app.Activity {}
