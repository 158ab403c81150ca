package com.dalvitra.iyiqi.ui.activity;

/**
 * 我的老师：我提交的拜师申请
 */
public class TeacherActivity extends MyApplyActivity {
}
