package com.projects.alshell.android;

public final class R {
  private R() {
  }

  public static final class attr {
    private attr() {
    }

    public static final int background_color = 0x7f030043;

    public static final int bar_color = 0x7f03004a;

    public static final int bar_height = 0x7f03004d;

    public static final int bar_margin = 0x7f03004f;

    public static final int current_value = 0x7f0300fb;

    public static final int max_value = 0x7f03023f;

    public static final int thumb_height = 0x7f030303;
  }

  public static final class string {
    private string() {
    }

    public static final int app_name = 0x7f110026;
  }

  public static final class styleable {
    private styleable() {
    }

    public static final int[] TerminalSeekBar = { 0x7f030043, 0x7f03004a, 0x7f03004d, 0x7f03004f, 0x7f0300fb, 0x7f03023f, 0x7f030303 };

    public static final int TerminalSeekBar_background_color = 0;

    public static final int TerminalSeekBar_bar_color = 1;

    public static final int TerminalSeekBar_bar_height = 2;

    public static final int TerminalSeekBar_bar_margin = 3;

    public static final int TerminalSeekBar_current_value = 4;

    public static final int TerminalSeekBar_max_value = 5;

    public static final int TerminalSeekBar_thumb_height = 6;
  }
}
