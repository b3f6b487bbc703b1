/*
 * Holds typed references to the views of the activity_vnet_main layout, so callers reach them
 * without doing their own id lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated tree to bind. Both paths end in bind, which looks
 * up each required child by id and wraps the two included sections in their own binding objects.
 * It then hands everything to the private constructor. If any view lookup returns null, bind
 * throws instead of building a partial object, and getRoot returns the ConstraintLayout root.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.creageek.segmentedbutton.SegmentedButton;
import com.devlomi.hidely.hidelyviews.HidelyLinearLayout;
import com.google.android.material.button.MaterialButton;
import com.kyleduo.switchbutton.SwitchButton;
import com.belvetec.ang.R;

/**
 * Instances can only come from bind, because the constructor is private. Every field is final, so
 * an instance is a fixed set of references taken at bind time; views added to or swapped into the
 * tree later are not reflected here.
 */
public final class ActivityVnetMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is ConstraintLayout because bind casts the
   * passed root to that class, so a layout whose top view is of another class fails inside bind
   * rather than here.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * Each public field is set once from the matching lookup in bind. The lookup result is assigned
   * straight to the field's declared type, so a view of an unrelated class under that id raises
   * ClassCastException in bind, not on later use.
   */
  @NonNull
  public final MaterialButton advanced;

  @NonNull
  public final LinearLayout appBar;

  @NonNull
  public final LinearLayout centerSection;

  /**
   * Only found by id here; nothing in this class sets its base time or starts it.
   */
  @NonNull
  public final Chronometer chronometerView;

  @NonNull
  public final TextView connectState;

  @NonNull
  public final ImageView connectionInfoIcon;

  /**
   * SegmentedButton comes from a third-party widget library. The layout must declare this class,
   * or a subclass of it, at the connection_segmented id for the typed assignment in bind to
   * succeed.
   */
  @NonNull
  public final SegmentedButton connectionSegmented;

  /**
   * bind only locates this list; nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView countriesRecyclerView;

  @NonNull
  public final LinearLayout countryListLayout;

  @NonNull
  public final TextView countryListPlaceholder;

  @NonNull
  public final TextView countryListTitleText;

  @NonNull
  public final ImageView currentCountryImg;

  @NonNull
  public final LinearLayout currentCountrySection;

  @NonNull
  public final TextView currentCountryText;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final TextView downloadUnit;

  @NonNull
  public final TextView downloadValue;

  @NonNull
  public final HidelyLinearLayout drawerMenu;

  /**
   * Declared as plain View, unlike its neighbours. Any view class is accepted at this id, and only
   * View methods are available without a cast. The same holds for the other fields typed View,
   * such as introduceBack and qrLayoutBack.
   */
  @NonNull
  public final View drawerMenuBack;

  @NonNull
  public final ImageView fragmentInfoIcon;

  @NonNull
  public final SegmentedButton fragmentSegmented;

  /**
   * A ConstraintLayout Guideline is a View subclass used for positioning, so bind finds it by id
   * like any other child.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View introduceBack;

  @NonNull
  public final Button introduceHideButton;

  @NonNull
  public final HidelyLinearLayout introduceLayout;

  @NonNull
  public final ImageView ispInfoIcon;

  @NonNull
  public final SegmentedButton ispSegmented;

  /**
   * Not looked up by id. bind assigns the root view itself here, so this field and getRoot() hold
   * the same ConstraintLayout object.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainContent;

  @NonNull
  public final HidelyLinearLayout messageLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout netStat;

  @NonNull
  public final HidelyLinearLayout newsLayout;

  @NonNull
  public final TextView newsText;

  @NonNull
  public final TextView ping;

  @NonNull
  public final ImageView pingIcon;

  @NonNull
  public final LinearLayout pingLayout;

  @NonNull
  public final TextView pingMs;

  /**
   * A nested binding rather than a view. bind finds the included section's root by the
   * profileSection id and passes it to ProfileBinding.bind, so that section's own children are
   * reached through this object.
   */
  @NonNull
  public final ProfileBinding profileSection;

  @NonNull
  public final View qrLayoutBack;

  @NonNull
  public final ImageView qrLayoutCloseIcon;

  @NonNull
  public final ImageView qrLayoutLogo;

  /**
   * Unlike mainContent, this ConstraintLayout is a descendant found by the qr_layout_section id,
   * so it is a different object from the root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout qrLayoutSection;

  @NonNull
  public final ImageView qrcodeImage;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final ImageView settingExitIcon;

  @NonNull
  public final HidelyLinearLayout settingsLayout;

  @NonNull
  public final View settingsLayoutBack;

  @NonNull
  public final TextView shareIpText;

  /**
   * EditText, not TextView: the view at share_port_text must accept user input for the assignment
   * in bind to hold. The same applies to shareSocksPortText below.
   */
  @NonNull
  public final EditText sharePortText;

  @NonNull
  public final EditText shareSocksPortText;

  @NonNull
  public final ImageView shareVpnInfoIcon;

  @NonNull
  public final Button shareVpnStatusButton;

  @NonNull
  public final ImageView swipeDownIcon;

  @NonNull
  public final ImageView swipeUpIcon;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final ImageView title;

  /**
   * Another nested binding. bind passes the view found at toolbar_main to VnetToolbarBinding.bind
   * and stores the resulting object, not the raw view.
   */
  @NonNull
  public final VnetToolbarBinding toolbarMain;

  @NonNull
  public final Button updateButton;

  @NonNull
  public final SegmentedButton updateModeSegmented;

  @NonNull
  public final ImageView uploadIcon;

  @NonNull
  public final LinearLayout uploadLayout;

  @NonNull
  public final TextView uploadUnit;

  @NonNull
  public final TextView uploadValue;

  @NonNull
  public final TextView userPanelHint1;

  @NonNull
  public final TextView userPanelHint2;

  @NonNull
  public final View vpnShareConfigsBack;

  @NonNull
  public final HidelyLinearLayout vpnShareConfigsLayout;

  @NonNull
  public final ImageView vpnShareLayoutCloseIcon;

  /**
   * Private, so the only caller is bind, which has already null-checked each view. Arguments are
   * matched by position, and many of them share a type, such as the ImageView and TextView ones.
   * Swapping two of the same type would still compile but would store views in the wrong fields.
   */
  private ActivityVnetMainBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull MaterialButton advanced,
      @NonNull LinearLayout appBar,
      @NonNull LinearLayout centerSection,
      @NonNull Chronometer chronometerView,
      @NonNull TextView connectState,
      @NonNull ImageView connectionInfoIcon,
      @NonNull SegmentedButton connectionSegmented,
      @NonNull RecyclerView countriesRecyclerView,
      @NonNull LinearLayout countryListLayout,
      @NonNull TextView countryListPlaceholder,
      @NonNull TextView countryListTitleText,
      @NonNull ImageView currentCountryImg,
      @NonNull LinearLayout currentCountrySection,
      @NonNull TextView currentCountryText,
      @NonNull ImageView downloadIcon,
      @NonNull LinearLayout downloadLayout,
      @NonNull TextView downloadUnit,
      @NonNull TextView downloadValue,
      @NonNull HidelyLinearLayout drawerMenu,
      @NonNull View drawerMenuBack,
      @NonNull ImageView fragmentInfoIcon,
      @NonNull SegmentedButton fragmentSegmented,
      @NonNull Guideline guideline,
      @NonNull View introduceBack,
      @NonNull Button introduceHideButton,
      @NonNull HidelyLinearLayout introduceLayout,
      @NonNull ImageView ispInfoIcon,
      @NonNull SegmentedButton ispSegmented,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout mainContent,
      @NonNull HidelyLinearLayout messageLayout,
      @NonNull TextView messageText,
      @NonNull LinearLayout netStat,
      @NonNull HidelyLinearLayout newsLayout,
      @NonNull TextView newsText,
      @NonNull TextView ping,
      @NonNull ImageView pingIcon,
      @NonNull LinearLayout pingLayout,
      @NonNull TextView pingMs,
      @NonNull ProfileBinding profileSection,
      @NonNull View qrLayoutBack,
      @NonNull ImageView qrLayoutCloseIcon,
      @NonNull ImageView qrLayoutLogo,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout qrLayoutSection,
      @NonNull ImageView qrcodeImage,
      @NonNull Button resetButton,
      @NonNull ImageView settingExitIcon,
      @NonNull HidelyLinearLayout settingsLayout,
      @NonNull View settingsLayoutBack,
      @NonNull TextView shareIpText,
      @NonNull EditText sharePortText,
      @NonNull EditText shareSocksPortText,
      @NonNull ImageView shareVpnInfoIcon,
      @NonNull Button shareVpnStatusButton,
      @NonNull ImageView swipeDownIcon,
      @NonNull ImageView swipeUpIcon,
      @NonNull SwitchButton switchButton,
      @NonNull ImageView title,
      @NonNull VnetToolbarBinding toolbarMain,
      @NonNull Button updateButton,
      @NonNull SegmentedButton updateModeSegmented,
      @NonNull ImageView uploadIcon,
      @NonNull LinearLayout uploadLayout,
      @NonNull TextView uploadUnit,
      @NonNull TextView uploadValue,
      @NonNull TextView userPanelHint1,
      @NonNull TextView userPanelHint2,
      @NonNull View vpnShareConfigsBack,
      @NonNull HidelyLinearLayout vpnShareConfigsLayout,
      @NonNull ImageView vpnShareLayoutCloseIcon) {
    // These are plain assignments with no checks. The @NonNull annotations describe the contract
    // but do not enforce it at runtime, so the null checks in bind are the only guard.
    this.rootView = rootView;
    this.advanced = advanced;
    this.appBar = appBar;
    this.centerSection = centerSection;
    this.chronometerView = chronometerView;
    this.connectState = connectState;
    this.connectionInfoIcon = connectionInfoIcon;
    this.connectionSegmented = connectionSegmented;
    this.countriesRecyclerView = countriesRecyclerView;
    this.countryListLayout = countryListLayout;
    this.countryListPlaceholder = countryListPlaceholder;
    this.countryListTitleText = countryListTitleText;
    this.currentCountryImg = currentCountryImg;
    this.currentCountrySection = currentCountrySection;
    this.currentCountryText = currentCountryText;
    this.downloadIcon = downloadIcon;
    this.downloadLayout = downloadLayout;
    this.downloadUnit = downloadUnit;
    this.downloadValue = downloadValue;
    this.drawerMenu = drawerMenu;
    this.drawerMenuBack = drawerMenuBack;
    this.fragmentInfoIcon = fragmentInfoIcon;
    this.fragmentSegmented = fragmentSegmented;
    this.guideline = guideline;
    this.introduceBack = introduceBack;
    this.introduceHideButton = introduceHideButton;
    this.introduceLayout = introduceLayout;
    this.ispInfoIcon = ispInfoIcon;
    this.ispSegmented = ispSegmented;
    // Receives the same object as rootView, because bind passes the cast root for both.
    this.mainContent = mainContent;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.netStat = netStat;
    this.newsLayout = newsLayout;
    this.newsText = newsText;
    this.ping = ping;
    this.pingIcon = pingIcon;
    this.pingLayout = pingLayout;
    this.pingMs = pingMs;
    // Stores the ProfileBinding built in bind, not the included view itself; that view is
    // reachable through the nested binding's own root.
    this.profileSection = profileSection;
    this.qrLayoutBack = qrLayoutBack;
    this.qrLayoutCloseIcon = qrLayoutCloseIcon;
    this.qrLayoutLogo = qrLayoutLogo;
    this.qrLayoutSection = qrLayoutSection;
    this.qrcodeImage = qrcodeImage;
    this.resetButton = resetButton;
    this.settingExitIcon = settingExitIcon;
    this.settingsLayout = settingsLayout;
    this.settingsLayoutBack = settingsLayoutBack;
    this.shareIpText = shareIpText;
    this.sharePortText = sharePortText;
    this.shareSocksPortText = shareSocksPortText;
    this.shareVpnInfoIcon = shareVpnInfoIcon;
    this.shareVpnStatusButton = shareVpnStatusButton;
    this.swipeDownIcon = swipeDownIcon;
    this.swipeUpIcon = swipeUpIcon;
    this.switchButton = switchButton;
    this.title = title;
    // Likewise stores the VnetToolbarBinding object, not the raw toolbar view.
    this.toolbarMain = toolbarMain;
    this.updateButton = updateButton;
    this.updateModeSegmented = updateModeSegmented;
    this.uploadIcon = uploadIcon;
    this.uploadLayout = uploadLayout;
    this.uploadUnit = uploadUnit;
    this.uploadValue = uploadValue;
    this.userPanelHint1 = userPanelHint1;
    this.userPanelHint2 = userPanelHint2;
    this.vpnShareConfigsBack = vpnShareConfigsBack;
    this.vpnShareConfigsLayout = vpnShareConfigsLayout;
    this.vpnShareLayoutCloseIcon = vpnShareLayoutCloseIcon;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * constraint-specific methods without a cast. This is the view an activity would pass to
   * setContentView.
   */
  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. The returned root is therefore detached,
   * and the caller is responsible for placing it, for example with setContentView(getRoot()).
   */
  @NonNull
  public static ActivityVnetMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false.
   */
  @NonNull
  public static ActivityVnetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. The parent is
    // then used only for the root's layout params, and inflate returns the layout's own root
    // rather than the parent. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_vnet_main, parent, false);
    // A true attachToParent with a null parent reaches addView on null and throws
    // NullPointerException, despite the @Nullable annotation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the root is added. If a required view is missing, the exception is
    // thrown after the root has already joined the parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree of this layout, including one the caller inflated without this
   * class. Lookups run in the order written and stop at the first missing id, so when several
   * views are missing, the exception names only the first one.
   */
  @NonNull
  public static ActivityVnetMainBinding bind(@NonNull View rootView) {
    // Every lookup breaks out with its id kept, so the error names the missing view.
    int id;
    // A break leaves this labelled block with id still holding the id that just failed, skips the
    // return, and falls through to the throw below. The return at the end is the only other exit
    // from the block.
    missingId: {
      // id is overwritten before every lookup, so at any break it holds exactly the id whose
      // lookup returned null.
      id = R.id.advanced;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // That is why the root is obtained by a cast further down instead of a lookup.
      MaterialButton advanced = ViewBindings.findChildViewById(rootView, id);
      if (advanced == null) {
        break missingId;
      }

      id = R.id.appBar;
      LinearLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.centerSection;
      LinearLayout centerSection = ViewBindings.findChildViewById(rootView, id);
      if (centerSection == null) {
        break missingId;
      }

      id = R.id.chronometerView;
      Chronometer chronometerView = ViewBindings.findChildViewById(rootView, id);
      if (chronometerView == null) {
        break missingId;
      }

      id = R.id.connectState;
      TextView connectState = ViewBindings.findChildViewById(rootView, id);
      if (connectState == null) {
        break missingId;
      }

      // The id connection_info_icon is stored in the field connectionInfoIcon. Ids here mix
      // snake_case and camelCase, so trace a view from the layout by its id string rather than by
      // the field name.
      id = R.id.connection_info_icon;
      ImageView connectionInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectionInfoIcon == null) {
        break missingId;
      }

      id = R.id.connection_segmented;
      SegmentedButton connectionSegmented = ViewBindings.findChildViewById(rootView, id);
      if (connectionSegmented == null) {
        break missingId;
      }

      id = R.id.countriesRecyclerView;
      RecyclerView countriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.country_list_layout;
      LinearLayout countryListLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryListLayout == null) {
        break missingId;
      }

      id = R.id.country_list_placeholder;
      TextView countryListPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (countryListPlaceholder == null) {
        break missingId;
      }

      id = R.id.country_list_title_text;
      TextView countryListTitleText = ViewBindings.findChildViewById(rootView, id);
      if (countryListTitleText == null) {
        break missingId;
      }

      id = R.id.current_country_img;
      ImageView currentCountryImg = ViewBindings.findChildViewById(rootView, id);
      if (currentCountryImg == null) {
        break missingId;
      }

      id = R.id.current_country_section;
      LinearLayout currentCountrySection = ViewBindings.findChildViewById(rootView, id);
      if (currentCountrySection == null) {
        break missingId;
      }

      id = R.id.current_country_text;
      TextView currentCountryText = ViewBindings.findChildViewById(rootView, id);
      if (currentCountryText == null) {
        break missingId;
      }

      id = R.id.download_icon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.download_unit;
      TextView downloadUnit = ViewBindings.findChildViewById(rootView, id);
      if (downloadUnit == null) {
        break missingId;
      }

      id = R.id.download_value;
      TextView downloadValue = ViewBindings.findChildViewById(rootView, id);
      if (downloadValue == null) {
        break missingId;
      }

      id = R.id.drawer_menu;
      HidelyLinearLayout drawerMenu = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenu == null) {
        break missingId;
      }

      id = R.id.drawer_menu_back;
      View drawerMenuBack = ViewBindings.findChildViewById(rootView, id);
      if (drawerMenuBack == null) {
        break missingId;
      }

      id = R.id.fragment_info_icon;
      ImageView fragmentInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInfoIcon == null) {
        break missingId;
      }

      id = R.id.fragment_segmented;
      SegmentedButton fragmentSegmented = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSegmented == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The result is assigned to Guideline, so a different widget declared under the guideline id
      // fails on this line.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.introduce_back;
      View introduceBack = ViewBindings.findChildViewById(rootView, id);
      if (introduceBack == null) {
        break missingId;
      }

      id = R.id.introduce_hide_button;
      Button introduceHideButton = ViewBindings.findChildViewById(rootView, id);
      if (introduceHideButton == null) {
        break missingId;
      }

      id = R.id.introduce_layout;
      HidelyLinearLayout introduceLayout = ViewBindings.findChildViewById(rootView, id);
      if (introduceLayout == null) {
        break missingId;
      }

      id = R.id.isp_info_icon;
      ImageView ispInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ispInfoIcon == null) {
        break missingId;
      }

      id = R.id.isp_segmented;
      SegmentedButton ispSegmented = ViewBindings.findChildViewById(rootView, id);
      if (ispSegmented == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and needs no null check because rootView is
      // non-null. A root of another class throws ClassCastException here, after the twenty-three
      // lookups above have already succeeded.
      androidx.constraintlayout.widget.ConstraintLayout mainContent = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = R.id.message_layout;
      HidelyLinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.netStat;
      LinearLayout netStat = ViewBindings.findChildViewById(rootView, id);
      if (netStat == null) {
        break missingId;
      }

      id = R.id.news_layout;
      HidelyLinearLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.news_text;
      TextView newsText = ViewBindings.findChildViewById(rootView, id);
      if (newsText == null) {
        break missingId;
      }

      id = R.id.ping;
      TextView ping = ViewBindings.findChildViewById(rootView, id);
      if (ping == null) {
        break missingId;
      }

      id = R.id.ping_icon;
      ImageView pingIcon = ViewBindings.findChildViewById(rootView, id);
      if (pingIcon == null) {
        break missingId;
      }

      id = R.id.pingLayout;
      LinearLayout pingLayout = ViewBindings.findChildViewById(rootView, id);
      if (pingLayout == null) {
        break missingId;
      }

      id = R.id.ping_ms;
      TextView pingMs = ViewBindings.findChildViewById(rootView, id);
      if (pingMs == null) {
        break missingId;
      }

      id = R.id.profileSection;
      // Typed as plain View because only the included section's root is needed here. Its children
      // are resolved by ProfileBinding.bind on the next line.
      View profileSection = ViewBindings.findChildViewById(rootView, id);
      if (profileSection == null) {
        break missingId;
      }
      // Runs only after the null check above. A failure inside ProfileBinding.bind cannot break
      // out to missingId, since it happens in a separate method, so it propagates as whatever that
      // method throws.
      ProfileBinding binding_profileSection = ProfileBinding.bind(profileSection);

      id = R.id.qr_layout_back;
      View qrLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (qrLayoutBack == null) {
        break missingId;
      }

      id = R.id.qr_layout_close_icon;
      ImageView qrLayoutCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrLayoutCloseIcon == null) {
        break missingId;
      }

      id = R.id.qr_layout_logo;
      ImageView qrLayoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (qrLayoutLogo == null) {
        break missingId;
      }

      id = R.id.qr_layout_section;
      // A ConstraintLayout found by id. Its result goes into a separate field from mainContent,
      // even though both share the type.
      androidx.constraintlayout.widget.ConstraintLayout qrLayoutSection = ViewBindings.findChildViewById(rootView, id);
      if (qrLayoutSection == null) {
        break missingId;
      }

      id = R.id.qrcode_image;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.reset_button;
      Button resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.setting_exit_icon;
      ImageView settingExitIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingExitIcon == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      HidelyLinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.settings_layout_back;
      View settingsLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayoutBack == null) {
        break missingId;
      }

      id = R.id.share_ip_text;
      TextView shareIpText = ViewBindings.findChildViewById(rootView, id);
      if (shareIpText == null) {
        break missingId;
      }

      id = R.id.share_port_text;
      // The view at share_port_text must be an EditText or a subclass, or this assignment throws
      // ClassCastException.
      EditText sharePortText = ViewBindings.findChildViewById(rootView, id);
      if (sharePortText == null) {
        break missingId;
      }

      id = R.id.share_socks_port_text;
      EditText shareSocksPortText = ViewBindings.findChildViewById(rootView, id);
      if (shareSocksPortText == null) {
        break missingId;
      }

      id = R.id.share_vpn_info_icon;
      ImageView shareVpnInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareVpnInfoIcon == null) {
        break missingId;
      }

      id = R.id.share_vpn_status_button;
      Button shareVpnStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (shareVpnStatusButton == null) {
        break missingId;
      }

      id = R.id.swipe_down_icon;
      ImageView swipeDownIcon = ViewBindings.findChildViewById(rootView, id);
      if (swipeDownIcon == null) {
        break missingId;
      }

      id = R.id.swipe_up_icon;
      ImageView swipeUpIcon = ViewBindings.findChildViewById(rootView, id);
      if (swipeUpIcon == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      // Same pattern as profileSection: find the include's root as a View, null-check it, then
      // build the nested binding from it.
      View toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }
      // Reached only when the toolbar_main view exists. As with the profile section, any failure
      // inside VnetToolbarBinding.bind propagates directly instead of passing through missingId.
      VnetToolbarBinding binding_toolbarMain = VnetToolbarBinding.bind(toolbarMain);

      id = R.id.update_button;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_mode_segmented;
      SegmentedButton updateModeSegmented = ViewBindings.findChildViewById(rootView, id);
      if (updateModeSegmented == null) {
        break missingId;
      }

      id = R.id.upload_icon;
      ImageView uploadIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadIcon == null) {
        break missingId;
      }

      id = R.id.uploadLayout;
      LinearLayout uploadLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      id = R.id.upload_unit;
      TextView uploadUnit = ViewBindings.findChildViewById(rootView, id);
      if (uploadUnit == null) {
        break missingId;
      }

      id = R.id.upload_value;
      TextView uploadValue = ViewBindings.findChildViewById(rootView, id);
      if (uploadValue == null) {
        break missingId;
      }

      id = R.id.user_panel_hint1;
      TextView userPanelHint1 = ViewBindings.findChildViewById(rootView, id);
      if (userPanelHint1 == null) {
        break missingId;
      }

      id = R.id.user_panel_hint2;
      TextView userPanelHint2 = ViewBindings.findChildViewById(rootView, id);
      if (userPanelHint2 == null) {
        break missingId;
      }

      id = R.id.vpn_share_configs_back;
      View vpnShareConfigsBack = ViewBindings.findChildViewById(rootView, id);
      if (vpnShareConfigsBack == null) {
        break missingId;
      }

      id = R.id.vpn_share_configs_layout;
      // One of several HidelyLinearLayout lookups; the layout must declare that class or a
      // subclass at each of these ids.
      HidelyLinearLayout vpnShareConfigsLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpnShareConfigsLayout == null) {
        break missingId;
      }

      id = R.id.vpn_share_layout_close_icon;
      ImageView vpnShareLayoutCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (vpnShareLayoutCloseIcon == null) {
        break missingId;
      }

      // Reached only when every lookup in the block succeeded. The root is cast again for the
      // first argument, and mainContent holds the same object, so both root fields share one
      // reference. Arguments go in the constructor's positional order, with the two nested
      // bindings passed in place of their raw views.
      return new ActivityVnetMainBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          advanced, appBar, centerSection, chronometerView, connectState,
          connectionInfoIcon, connectionSegmented, countriesRecyclerView,
          countryListLayout, countryListPlaceholder, countryListTitleText, currentCountryImg,
          currentCountrySection, currentCountryText, downloadIcon, downloadLayout, downloadUnit,
          downloadValue, drawerMenu, drawerMenuBack, fragmentInfoIcon, fragmentSegmented, guideline,
          introduceBack, introduceHideButton, introduceLayout, ispInfoIcon, ispSegmented, mainContent,
          messageLayout, messageText, netStat, newsLayout, newsText, ping, pingIcon,
          pingLayout, pingMs, binding_profileSection, qrLayoutBack, qrLayoutCloseIcon, qrLayoutLogo,
          qrLayoutSection, qrcodeImage, resetButton, settingExitIcon, settingsLayout, settingsLayoutBack,
          shareIpText, sharePortText, shareSocksPortText, shareVpnInfoIcon, shareVpnStatusButton,
          swipeDownIcon, swipeUpIcon, switchButton, title, binding_toolbarMain, updateButton,
          updateModeSegmented, uploadIcon, uploadLayout, uploadUnit, uploadValue, userPanelHint1,
          userPanelHint2, vpnShareConfigsBack, vpnShareConfigsLayout, vpnShareLayoutCloseIcon);
    }
    // Turns the numeric id back into its resource name for the message. The id always comes from
    // R.id, so it resolves against these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown deliberately with a message rather than left to a later null dereference. For
    // example, a layout without the ping view yields a message ending in id/ping.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
