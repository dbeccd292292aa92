package com.brareto.scanking.camera;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int camera_black_50=0x7f060043;

    public static final int camera_black_60=0x7f060044;

    public static final int camera_color_1a96f0=0x7f060045;

    public static final int camera_color_white=0x7f060046;

    public static final int camera_white_80=0x7f060047;
  }

  public static final class dimen {
    private dimen() {}

    public static final int camera_scanCardMargin0dp=0x7f070058;

    public static final int camera_scanCardMargin1dp=0x7f070059;
  }

  public static final class drawable {
    private drawable() {}

    public static final int camera_arrow_down_gray=0x7f08007d;

    public static final int camera_height_edit=0x7f08007e;

    public static final int camera_icon_all_function=0x7f08007f;

    public static final int camera_icon_all_function_close=0x7f080080;

    public static final int camera_icon_flash_auto=0x7f080081;

    public static final int camera_icon_flash_off=0x7f080082;

    public static final int camera_icon_flash_on=0x7f080083;

    public static final int camera_icon_go_back=0x7f080084;

    public static final int camera_icon_id_card_national_emblem_side=0x7f080085;

    public static final int camera_icon_id_card_portrait_side=0x7f080086;

    public static final int camera_icon_import_pic=0x7f080087;

    public static final int camera_icon_logo=0x7f080088;

    public static final int camera_icon_scan_all_image_more=0x7f080089;
  }

  public static final class id {
    private id() {}

    public static final int btnCancel=0x7f090088;

    public static final int btnClose=0x7f09008a;

    public static final int btnPost=0x7f090091;

    public static final int center_line=0x7f0900a5;

    public static final int clTitleRoot=0x7f0900b9;

    public static final int cvGuideRoot=0x7f0900dc;

    public static final int cvIconRoot=0x7f0900dd;

    public static final int cvMackBtn=0x7f0900df;

    public static final int et_input=0x7f09010f;

    public static final int flCardSubFunctionRoot=0x7f090124;

    public static final int flGuideRoot=0x7f090126;

    public static final int flScanCardSubFunctionHintRoot=0x7f090127;

    public static final int flSubFunctionHintRoot=0x7f090129;

    public static final int flSubFunctionRoot=0x7f09012a;

    public static final int flTakePhoto=0x7f09012b;

    public static final int guide=0x7f09013f;

    public static final int ivAllImage=0x7f090166;

    public static final int ivBack=0x7f090167;

    public static final int ivClose=0x7f09016a;

    public static final int ivFlashBtn=0x7f09016b;

    public static final int ivGuideImage=0x7f09016c;

    public static final int ivIcon=0x7f09016d;

    public static final int ivMore=0x7f09016e;

    public static final int ivPhotoSaveAnim=0x7f09016f;

    public static final int iv_close=0x7f090175;

    public static final int layout_edit_height=0x7f090191;

    public static final int layout_guide_no_tip=0x7f090194;

    public static final int layout_guide_top=0x7f090195;

    public static final int previewView=0x7f090237;

    public static final int rvContent=0x7f090262;

    public static final int rvSubFunctionRoot=0x7f090266;

    public static final int spaceFunctionArea=0x7f090299;

    public static final int spacePreviewArea=0x7f09029a;

    public static final int spaceSubFunctionArea=0x7f09029b;

    public static final int spaceTabArea=0x7f09029c;

    public static final int spaceTakePhotoBtnArea=0x7f09029d;

    public static final int spaceTitleArea=0x7f09029e;

    public static final int tabRoot=0x7f0902c2;

    public static final int tvAllFunction=0x7f0902fb;

    public static final int tvCount=0x7f0902fe;

    public static final int tvGoBack=0x7f090300;

    public static final int tvImportPic=0x7f090302;

    public static final int tvName=0x7f090305;

    public static final int tvRetake=0x7f090307;

    public static final int tvTitle=0x7f09030d;

    public static final int tv_btm_tip_desc=0x7f090314;

    public static final int tv_cm=0x7f090318;

    public static final int tv_guide_next=0x7f090332;

    public static final int tv_height=0x7f090333;

    public static final int tv_line_desc=0x7f090336;

    public static final int tv_step_desc=0x7f090347;

    public static final int vFlashAnim=0x7f090362;

    public static final int vFocusFailView=0x7f090363;

    public static final int vFocusSuccessView=0x7f090364;

    public static final int vFocusView=0x7f090365;

    public static final int vTouchProcess=0x7f090369;

    public static final int view_1=0x7f090371;

    public static final int view_2=0x7f090372;

    public static final int view_btm_tip_shape=0x7f090373;

    public static final int vpSubRoot=0x7f09037c;
  }

  public static final class layout {
    private layout() {}

    public static final int camera_activity=0x7f0c0030;

    public static final int camera_activity_measure_height=0x7f0c0031;

    public static final int camera_dialog_all_function=0x7f0c0032;

    public static final int camera_dialog_input_height=0x7f0c0033;

    public static final int camera_fragment_common_guide=0x7f0c0034;

    public static final int camera_fragment_empty=0x7f0c0035;

    public static final int camera_fragment_photo_fix=0x7f0c0036;

    public static final int camera_fragment_scan_card=0x7f0c0037;

    public static final int camera_fragment_scan_card_sub_bank_card=0x7f0c0038;

    public static final int camera_fragment_scan_card_sub_driving_license=0x7f0c0039;

    public static final int camera_fragment_scan_card_sub_household_book=0x7f0c003a;

    public static final int camera_fragment_scan_card_sub_id_card=0x7f0c003b;

    public static final int camera_fragment_scan_card_sub_passport=0x7f0c003c;

    public static final int camera_fragment_scan_card_sub_vehicle_license=0x7f0c003d;

    public static final int camera_fragment_scan_count=0x7f0c003e;

    public static final int camera_fragment_scan_count_sub_ai=0x7f0c003f;

    public static final int camera_fragment_scan_multi=0x7f0c0040;

    public static final int camera_fragment_scan_single=0x7f0c0041;

    public static final int camera_fragment_scan_to_excel=0x7f0c0042;

    public static final int camera_fragment_scan_to_text=0x7f0c0043;

    public static final int camera_fragment_scan_to_word=0x7f0c0044;

    public static final int camera_item_all_function_bit=0x7f0c0045;

    public static final int camera_item_all_function_group=0x7f0c0046;

    public static final int camera_item_sub_function=0x7f0c0047;

    public static final int camera_view_height_center_line=0x7f0c0048;

    public static final int camera_view_height_guide=0x7f0c0049;
  }

  public static final class string {
    private string() {}

    public static final int camera_allFunction=0x7f1000a9;

    public static final int camera_commonGuideA4=0x7f1000aa;

    public static final int camera_goBack=0x7f1000ab;

    public static final int camera_importPictures=0x7f1000ac;

    public static final int camera_mh_pre_step=0x7f1000ad;

    public static final int camera_nowMake=0x7f1000ae;

    public static final int camera_scanIDCardRetake=0x7f1000af;
  }
}
