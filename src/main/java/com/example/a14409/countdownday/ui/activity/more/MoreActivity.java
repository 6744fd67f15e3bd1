/*
 * Runs the settings screen. Each row's value label and switch are taken as the second child of the
 * row layout and filled from stored preferences. Row clicks reach click(View), which opens a
 * picker, a dialog or another activity by view id. Pickers save the choice and update the row
 * label at once. Font size works by loading a skin package copied from assets into the app cache.
 * A new background comes back through onActivityResult, which stores the image path and posts
 * "change" on the theme bus. The activity listens on that bus from onCreate to onDestroy. The
 * camera output file survives recreation through the saved instance state.
 */
package com.example.a14409.countdownday.ui.activity.more;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.Utils;
import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.base.BaseActivity;
import com.example.a14409.countdownday.base.LocalEvent;
import com.example.a14409.countdownday.entity.original.RemindTimeE;
import com.example.a14409.countdownday.entity.original.SearchOrderE;
import com.example.a14409.countdownday.presenter.Constents;
import com.example.a14409.countdownday.ui.MyApplication;
import com.example.a14409.countdownday.ui.activity.DesktopConfigActivity;
import com.example.a14409.countdownday.ui.activity.ImageSelectActivity;
import com.example.a14409.countdownday.ui.activity.IntroductionActivity;
import com.example.a14409.countdownday.ui.activity.SelectedActivity;
import com.example.a14409.countdownday.ui.view.ImageDialog;
import com.example.a14409.countdownday.utils.ConstantCode;
import com.example.a14409.countdownday.utils.SPUtil;
import com.example.a14409.countdownday.utils.SaveShare;
import com.example.a14409.countdownday.utils.SmToast;
import com.example.a14409.countdownday.utils.ViewUtils;
import com.google.common.base.Converter;
import com.google.common.collect.Lists;
import com.google.common.eventbus.Subscribe;
import com.snmi.baselibrary.utils.CommonUtils;
import com.snmi.lib.ui.FeedBackActivity;
import com.tencent.bugly.beta.Beta;
import com.umeng.analytics.MobclickAgent;
import com.wind.me.xskinloader.SkinManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ImageDialog.ImageInterface so the background dialog opened from the theme row calls
 * back into onImage, onCamera or onSelected.
 */
public class MoreActivity extends BaseActivity implements ImageDialog.ImageInterface {

    /**
     * Value labels of the reminder-time, order and font-size rows. They are assigned in
     * loadViewLayout and written by processLogic and the picker callbacks.
     */
    TextView more_remind_time;
    TextView more_order;
    TextView more_fontsize;


    @Override
    protected void loadViewLayout() {
        // Each row is a ViewGroup whose child at index 1 is its value TextView. Changing the row
        // layout's child order makes these casts fail or pick the wrong view.
        more_remind_time = (TextView) ((ViewGroup) findViewById(R.id.more_remind_time)).getChildAt(1);
        more_order = (TextView) ((ViewGroup) findViewById(R.id.more_order)).getChildAt(1);
        more_fontsize = (TextView) ((ViewGroup) findViewById(R.id.more_fontsize)).getChildAt(1);
    }

    @Override
    protected void bindViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target saved in onSaveInstanceState, so a photo result that arrives
        // after recreation still has a path to store.
        if (savedInstanceState != null) {
            file = (File) savedInstanceState.getSerializable("file");
        }
        // Registering first and then calling onEvent(null) paints the background now and lets
        // later posts repaint it. onEvent does not read its argument.
        LocalEvent.theme.register(this);
        onEvent(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering to this finished
        // activity.
        LocalEvent.theme.unregister(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("file", file);
    }

    /**
     * Receives every String posted on the theme bus, including "change" from onActivityResult.
     * Whatever the value, it reapplies the background to the more_space view.
     */
    @Subscribe
    public void onEvent(String event) {
        ViewUtils.setBg(findViewById(R.id.more_space));
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_more;
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // The font label falls back to "中" when nothing is stored, which is the middle picker
        // entry that uses the default skin.
        more_order.setText(SearchOrderE.instanceSp().getShow());
        more_remind_time.setText(RemindTimeE.instanceSp().getShow());
        more_fontsize.setText((String) SPUtil.get(MoreActivity.this,"LocalEvent.font","中"));
    }

    @Override
    protected void setListener() {
        SwitchCompat switchCompat = (SwitchCompat) ((ViewGroup) findViewById(R.id.more_remind_state)).getChildAt(1);
        // Initial switch state comes from "remind_state" and defaults to off.
        switchCompat.setChecked((Boolean) SPUtil.get(MoreActivity.this, "remind_state", false));
        // Each toggle persists the new state at once and sends an analytics event carrying it as a
        // string. The row's own branch in click does nothing.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SPUtil.put(MoreActivity.this, "remind_state", isChecked);
            MobclickAgent.onEvent(MyApplication.getAppContext(), "days_remind", MapUtils.newHashMap(
                    new Pair<String, String>("remind_state", String.valueOf(isChecked))));
        });


    }


    @Override
    protected Activity getContext() {
        return MoreActivity.this;
    }

    /**
     * Dispatches a bound row click by view id; an id not listed falls through and does nothing.
     * The theme row passes through the permission check before the background dialog opens.
     */
    public void click(View view) {

        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.more_desktop) {
            MobclickAgent.onEvent(MyApplication.getAppContext(), "widget_add_assist");
            startActivity(new Intent(MoreActivity.this, IntroductionActivity.class));

        } else if (view.getId() == R.id.more_remind_state) {
            // the switch inside this row handles the toggle itself
        } else if (view.getId() == R.id.more_remind_time) {
            showRemindTimeSelect();

        } else if (view.getId() == R.id.more_order) {
            MobclickAgent.onEvent(MyApplication.getAppContext(), "data_rank");
            showOrderTypeSelect();
        } else if (view.getId() == R.id.more_theme) {
            initPermission();
        } else if (view.getId() == R.id.more_fontsize) {
            showFontSizeSelect();

        } else if (view.getId() == R.id.more_agreement_user) {
            CommonUtils.startPrivacyActivity(this, "用户协议");

        } else if (view.getId() == R.id.more_agreement_server) {
            CommonUtils.startPrivacyActivity(this, "隐私协议");

        } else if (view.getId() == R.id.more_server) {
            // Starts the chat intent only when the client package is installed and the intent
            // resolves. Otherwise it shows a long toast asking the user to install it.
            if (CommonUtils.isQQClientAvailable(this, "com.tencent.mobileqq")) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                if (CommonUtils.isValidIntent(this, intent)) {
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(this, "检查到您手机没有安装QQ客户端，请安装后使用该功能", Toast.LENGTH_LONG).show();
            }

        } else if (view.getId() == R.id.more_check_update) {
            Beta.checkAppUpgrade(true, false);

        } else if (view.getId() == R.id.more_desktop_config) {
            startActivity(new Intent(MoreActivity.this, DesktopConfigActivity.class));
            MobclickAgent.onEvent(Utils.getApp(), "widget_setting");

        } else if (view.getId() == R.id.more_feedback) {
            startActivity(new Intent(MoreActivity.this, FeedBackActivity.class));
        }
    }

    /**
     * Permissions checked before the background dialog opens. mPermissionList is rebuilt from them
     * on each check.
     */
    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    List<String> mPermissionList = new ArrayList<>();

    private final int mRequestCode = 100;


    /**
     * Collects each permission not yet granted. If any is missing, the whole permissions array is
     * requested with code 100; otherwise the dialog opens directly. For example, with camera
     * granted and storage denied, the list holds one entry but the request names both.
     */
    private void initPermission() {
        mPermissionList.clear();//清空没有通过的权限
        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager
                    .PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }
        //申请权限
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            //说明权限都已经通过，可以做你想做的事情去
            applyWritePermission();
        }

    }

    /**
     * Builds a fresh dialog on every call and keeps it in imageDialog, which the three callbacks
     * dismiss before acting.
     */
    public void applyWritePermission() {
        imageDialog = new ImageDialog(this, R.style.image_dialog);
        imageDialog.setImageInterface(this);
        imageDialog.show();


    }

    /**
     * Offers every RemindTimeE value in declaration order. The callback's first index picks from
     * the same list, saves it and updates the label.
     */
    private void showRemindTimeSelect() {
        ArrayList<RemindTimeE> options1Items = Lists.newArrayList(RemindTimeE.values());

        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            RemindTimeE.saveSp(options1Items.get(options1));
            more_remind_time.setText(options1Items.get(options1).getShow());

        }).setTitleText("选择提醒时间")
                .build();
        optionsPickerView.setPicker(options1Items);
        // Preselects the stored value by identity so the picker opens on the current choice. If
        // nothing matches, the picker keeps its default position.
        RemindTimeE remindTimeE = RemindTimeE.instanceSp();
        for (int i = 0; i < options1Items.size(); i++) {
            if (options1Items.get(i) == remindTimeE) {
                optionsPickerView.setSelectOptions(i);
                break;
            }
        }
        optionsPickerView.show();
    }

    private void showOrderTypeSelect() {
        ArrayList<SearchOrderE> options1Items = Lists.newArrayList(SearchOrderE.values());
        // Same flow as the reminder picker but for SearchOrderE.
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            SearchOrderE.saveSp(options1Items.get(options1));
            more_order.setText(options1Items.get(options1).getShow());
            // Sets the shared static flag whenever a new order is saved.
            Constents.ISRESU=true;
        }).setTitleText("选择时间排序方式")
                .build();
        optionsPickerView.setPicker(options1Items);
        SearchOrderE searchOrderE = SearchOrderE.instanceSp();
        for (int i = 0; i < options1Items.size(); i++) {
            if (options1Items.get(i) == searchOrderE) {
                optionsPickerView.setSelectOptions(i);
                break;
            }
        }
        optionsPickerView.show();

    }

    /**
     * Camera output target: set by useCamera, read by onActivityResult for request code 1, and
     * carried across recreation in the saved state.
     */
    private File file;

    private void showFontSizeSelect() {
        // Skin packages live in a "theme" folder under the internal cache. They are copied before
        // the picker shows, so the files exist when a choice is made.
        File themeDir = new File(PathUtils.getInternalAppCachePath(), "theme");
        copyThemeToCache(themeDir);
        List<String> options1Items = new ArrayList<>();
        options1Items.add("大");
        options1Items.add("中");
        options1Items.add("小");
        // Maps the index to a skin: 0 ("大") loads big.apk, 1 ("中") restores the default skin, 2
        // ("小") loads small.apk. The label is saved first. The picker has no preselection.
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(MoreActivity.this, (options1, options2, options3, v) -> {
            SPUtil.put(MoreActivity.this,"LocalEvent.font" ,options1Items.get(options1));
            more_fontsize.setText(options1Items.get(options1));
            if (options1 == 0) {  //big
                SkinManager.get().loadSkin(new File(themeDir, "big.apk").getAbsolutePath());
            } else if (options1 == 1) { //middle

                SkinManager.get().restoreToDefaultSkin();
            }else if(options1==2){  //small
                SkinManager.get().loadSkin(new File(themeDir, "small.apk").getAbsolutePath());
            }

        }).build();
        optionsPickerView.setPicker(options1Items);
        optionsPickerView.show();
    }

    /**
     * 从assets中复制文件到cache中
     */
    private void copyThemeToCache(File themeDir) {
        // An existing folder is kept only when it holds a file named after every entry in the
        // assets "theme" folder. One absent name deletes the whole folder so it is copied afresh
        // below. Extra cache files never trigger a delete.
        if (themeDir.exists()) {
            List<File> files = FileUtils.listFilesInDir(themeDir);
            // Lists.transform gives a view mapping each file to its name. Only doForward is used,
            // by the contains check.
            List<String> names = Lists.transform(files, new Converter<File, String>() {
                @Override
                protected String doForward(File file) {
                    return file.getName();
                }

                @Override
                protected File doBackward(String s) {
                    return new File(s);
                }
            });
            // If listing assets throws, the exception is swallowed and the existing folder stays
            // as it is.
            try {
                String[] list = Utils.getApp().getAssets().list("theme");
                boolean delete = false;
                for (String s : list) {
                    if (!names.contains(s)) {
                        delete = true;
                        break;
                    }
                }
                if (delete) {
                    FileUtils.delete(themeDir);
                }
            } catch (Exception e) {
            }

        }
        // Runs on first use and after the delete above, copying the whole assets "theme" folder
        // into themeDir.
        if (!themeDir.exists()) {
            ResourceUtils.copyFileFromAssets("theme", themeDir.getAbsolutePath());
        }
    }

    private ImageDialog imageDialog;
    /**
     * Request code shared by the gallery and the selection screens, so both return through the
     * same branch.
     */
    private int START_IMG_REQUESTCODE = 10;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either screen must answer with IMAGE_RESULE_CODE and put the path under
        // IMAGE_RESULE_STRING. The path is saved as "image" and "change" is posted so subscribers,
        // this activity included, repaint.
        if (requestCode == START_IMG_REQUESTCODE && resultCode == ConstantCode.IMAGE_RESULE_CODE) {
            SaveShare.saveValue(this, "image", data.getStringExtra(ConstantCode.IMAGE_RESULE_STRING));
            SmToast.toast("背景更换成功");
            LocalEvent.theme.post("change");
        } else if (requestCode == 1) {//相机
            if (resultCode == RESULT_OK) {
                Uri uriForFile = FileProvider.getUriForFile(this, "com.example.a14409.countdownday.provider", file);
                Log.d("TAG", "---------" + uriForFile);
                SaveShare.saveValue(this, "image", file.getAbsolutePath());
                SmToast.toast("背景更换成功");
                LocalEvent.theme.post("change");
            }
        }
        // Runs after every result, including cancelled ones and other request codes.
        ViewUtils.upBg();

    }


    @Override
    public void onImage() {
        // Each callback dismisses the dialog before starting its screen.
        imageDialog.dismiss();
        // 选择图片库
        startActivityForResult(new Intent(this, ImageSelectActivity.class), START_IMG_REQUESTCODE);
    }

    @Override
    public void onCamera() {
        imageDialog.dismiss();
        // 调用相机
        useCamera();
    }

    @Override
    public void onSelected() {
        // Uses the same request code as the gallery, so its result is handled identically.
        imageDialog.dismiss();
        // 品牌精选
        startActivityForResult(new Intent(this, SelectedActivity.class), START_IMG_REQUESTCODE);
    }

    /**
     * Names the photo after the current time in milliseconds inside a "test" folder on external
     * storage, creating the folder if needed. A FileProvider URI with the read grant is passed as
     * the capture output, and request code 1 routes the result back.
     */
    private void useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 创建图片路径
        file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/test/"
                + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Uri uri = FileProvider.getUriForFile(this, "com.example.a14409.countdownday.provider", file);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 1);

    }
}
