package com.example.module_ui_compose;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int indicatorBgResId = 2130969310;

    public static int indicatorHeight = 2130969314;

    public static int indicatorWidth = 2130969318;

    public static int innerLeftMargin = 2130969321;

    public static int innerRightMargin = 2130969322;

    public static int mTextBgDefResId = 2130969600;

    public static int mTextBgSelectResId = 2130969601;

    public static int mTextColorDef = 2130969602;

    public static int mTextColorSelect = 2130969603;

    public static int preview = 2130969847;

    public static int textSize = 2130970322;

    public static int textSizeSel = 2130970323;

    public static int viewHeight = 2130970455;

    public static int viewWidth = 2130970461;
  }

  public static final class drawable {
    private drawable() {}

    public static int module_ic_coil_error = 2131231243;

    public static int module_ic_coil_placeholder = 2131231244;
  }

  public static final class id {
    private id() {}

    public static int bannerContainer = 2131296389;

    public static int informationFlowContainer = 2131296750;

    public static int layout_top = 2131297455;

    public static int left = 2131297459;

    public static int noPreview = 2131297616;

    public static int openLeft = 2131297653;

    public static int openRight = 2131297654;

    public static int right = 2131297800;

    public static int title = 2131298033;

    public static int web = 2131298288;
  }

  public static final class layout {
    private layout() {}

    public static int activity_top = 2131492926;

    public static int activity_web = 2131492928;

    public static int banner_ad_layout = 2131492934;

    public static int info_ad_layout = 2131492997;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int icon_fh_white = 2131689676;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] ImgTabLayout = new int[] {
      2130969310, 2130969314, 2130969318, 2130969321, 2130969322, 2130969600, 2130969601, 2130969602, 2130969603, 2130970322, 2130970323, 2130970455, 2130970461
    };

    public static int ImgTabLayout_indicatorBgResId = 0;

    public static int ImgTabLayout_indicatorHeight = 1;

    public static int ImgTabLayout_indicatorWidth = 2;

    public static int ImgTabLayout_innerLeftMargin = 3;

    public static int ImgTabLayout_innerRightMargin = 4;

    public static int ImgTabLayout_mTextBgDefResId = 5;

    public static int ImgTabLayout_mTextBgSelectResId = 6;

    public static int ImgTabLayout_mTextColorDef = 7;

    public static int ImgTabLayout_mTextColorSelect = 8;

    public static int ImgTabLayout_textSize = 9;

    public static int ImgTabLayout_textSizeSel = 10;

    public static int ImgTabLayout_viewHeight = 11;

    public static int ImgTabLayout_viewWidth = 12;

    public static int[] SwipeItemLayout = new int[] {
      2130969847
    };

    public static int SwipeItemLayout_preview = 0;
  }
}
