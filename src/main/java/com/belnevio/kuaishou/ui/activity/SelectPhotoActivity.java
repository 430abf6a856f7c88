package com.belnevio.kuaishou.ui.activity;

/**
 * 选图页（EvaluateActivity、KS_PerfectInformationActivity、UserInfoEditActivity用这个名字打开）：
 * 就是VideoPhotoActivity，传入和返回见那里。拍照格子（PhotoFragmentAdapter）把页面当VideoPhotoActivity用，
 * 所以这个名字继承它。
 */
public class SelectPhotoActivity extends VideoPhotoActivity {
}
