/*
 * An Android screen for ordering hotel catering. It shows a category sidebar, the menu items of
 * the chosen sub-class, a cart in a bottom sheet, and a submit button. initView reads the intent
 * extras and sets up the formatters and the two cart maps. initData wires the adapters and starts
 * three requests: the booking-state check, the token fetch and the menu load. The cart lives in
 * selectedList (goods id to bean with count) and groupSelect (goods id to count). add, remove and
 * clearCart change both maps and then call update, which recomputes the totals and refreshes every
 * adapter. Submitting requires a login and a token, and commitOrder then posts the cart and opens
 * the payment screen.
 */
package com.draremex.zl.model.home.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.NumberFormatUtils;
import com.draremex.basecommon.utils.RxBus;
import com.draremex.basecommon.utils.WeakHandler;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.event.HotelOrderRefreshEvent;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.bean.HotelShopCardBean;
import com.draremex.zl.model.home.bean.ShopCardMenuBean;
import com.draremex.zl.model.home.shop.SelectAdapter;
import com.draremex.zl.model.home.shop.ShopCardGoodChildAdapter;
import com.draremex.zl.model.home.shop.ShopCardTypeAdapter;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.model.user.bean.TokenBean;
import com.draremex.zl.util.AniManager;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;
import com.draremex.zl.widght.CustomDialog;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.socks.library.KLog;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class HotelFoodShoppingCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.nsv)
    MultipleStatusView nsv;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.imgCart)
    ImageView imgCart;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.itemRecycleView)
    RecyclerView itemRecycleView;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.bottomSheet)
    BottomSheetLayout bottomSheetLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.containerLayout)
    RelativeLayout containerLayout;
    @BindView(R.id.tv_order_now)
    TextView tvOrderNow;


    @BindView(R.id.viewLineTitle)
    View viewLineTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;


    /**
     * Room id sent as room_id to the booking-state check in houseIsResever, read from the
     * bookingRoomId extra.
     */
    public String bookingRoomId;

    private TextView headtextView;
    private ShopCardGoodChildAdapter goodChildAdapter;
    private ShopCardTypeAdapter typeAdapter;
    private HotelShopCardBean hotelShopCardBean;
    private NumberFormat nf;
    private SparseArray<ShopCardMenuBean> selectedList; // 选择集合 <商品id, 商品>
    private SparseIntArray groupSelect;  // 各类型选择数量 <商品id, num>
    private View bottomSheet;
    private AniManager mAniManager;// 动画类
    private int imgCartWidth;
    private WeakHandler mHanlder;
    private SelectAdapter selectAdapter;
    private RecyclerView rvSelected;
    private CustomDialog customDialog;
    private TokenBean tokenBean;

    /**
     * Order the cart is added to. It comes from the order_id extra and is replaced by the server's
     * order_id when houseIsResever finds an existing booking.
     */
    private String orderId;
    /**
     * Rebuilt on every commitOrder call to join the selected goods ids with commas.
     */
    private StringBuilder sbf;
    /**
     * Snapshot of the selectedList values taken on submit, passed as a Serializable list to the
     * payment screen.
     */
    private List<ShopCardMenuBean> selectedArrayList = new ArrayList<>();

    private String res_type;//预定类型

    public static final String RES_TYPE = "res_type";

    public static final String ISBOOKINGSUCCESS = "isBookingSuccess";

    public boolean isBookingSuccess = false;//是否已预定点餐服务

    private String roomId;


    private String roomTitle;
    private int hotelType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hotel_food_shopping_card;
    }

    @Override
    protected void initView() {

        // roomId, roomTitle and hotelType are only forwarded to GuestRestaurantBookingActivity
        // when the user taps order-now; hotelType defaults to 1 when the extra is absent.
        roomId = getIntent().getStringExtra("roomId");
        roomTitle = getIntent().getStringExtra("roomTitle");
        hotelType =getIntent().getIntExtra("hotelType",1);

        isBookingSuccess = getIntent().getBooleanExtra(ISBOOKINGSUCCESS, false);

        orderId = getIntent().getStringExtra("order_id");

        res_type = getIntent().getStringExtra(RES_TYPE);

        bookingRoomId = getIntent().getStringExtra("bookingRoomId");

        setStatusBar(ContextCompat.getColor(this, R.color.hotel_toolbar));
        viewLineTitle.setVisibility(View.GONE);

        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(this, R.color.hotel_button));

        nsv.setVisibility(View.GONE);
        title.setText("餐饮服务");
        customDialog = new CustomDialog(this);
        mAniManager = new AniManager();
        mHanlder = new WeakHandler(getMainLooper());
        // Currency format of the device's default locale, capped at two fraction digits, used by
        // update for the total price label.
        nf = NumberFormat.getCurrencyInstance();   // 用户价格转换
        nf.setMaximumFractionDigits(2);
        selectedList = new SparseArray<>();
        groupSelect = new SparseIntArray();
    }

    @Override
    protected void initData() {
        // getWidth returns 0 before layout, so the cart icon width is read in a posted runnable
        // after the view has been measured.
        imgCart.post(new Runnable() {
            @Override
            public void run() {
                imgCartWidth = imgCart.getWidth();
            }
        });

        typeAdapter = new ShopCardTypeAdapter(new ArrayList<>());
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        typeRecyclerView.setAdapter(typeAdapter);


        goodChildAdapter = new ShopCardGoodChildAdapter(new ArrayList<>(), this);
        itemRecycleView.setLayoutManager(new LinearLayoutManager(this));
        // The header TextView is attached before the adapter is set; getHeadView also stores it in
        // headtextView so setGoodsData can put the sub-class name in it.
        goodChildAdapter.setHeaderView(getHeadView());
        itemRecycleView.setAdapter(goodChildAdapter);

        // The mode is first set from the intent extra below, and the asynchronous booking check
        // can switch it again when its response arrives.
        houseIsResever();

        getToken(false);  // 获取口令

        geCateringMenuData();

        // Chooses between the cart bar (booked) and the order-now button (not booked) from the
        // isBookingSuccess extra.
        if (isBookingSuccess) {
            setBooking();
        } else {
            setNoBooking();
        }
    }

    /**
     * Asks the server whether the room already has a catering booking. When errcode is 0 and
     * data.type is 1 with a non-empty order_id, it enters booking mode and adopts that order_id.
     * Types 2 and 3, a missing data object, or a missing or empty order_id switch to no-booking
     * mode. Any other type, a non-zero errcode, or a network failure leaves the current mode as it
     * is.
     */
    private void houseIsResever() {
        Map<String, String> params = new HashMap<>();
        params.put("room_id", bookingRoomId);
        params.put("res_type", res_type);

        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.hotel-app.example/api/house_is_resever", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int errcode = json.getInt("errcode");
                    if (errcode == 0) {
                        if (json.has("data")) {
                            JSONObject dataJson = json.getJSONObject("data");
                            int type = 0;
                            if (dataJson.has("type")) {
                                type = dataJson.getInt("type");
                            }

                            if (type == 1) { //需要判断是否有 order_id
                                String order_id = "";
                                if (dataJson.has("order_id")) {
                                    order_id = dataJson.getString("order_id");
                                }

                                if (!TextUtils.isEmpty(order_id)) {
                                    setBooking();
                                    orderId = order_id;
                                } else {
                                    setNoBooking();
                                }

                            } else if (type == 2) {
                                setNoBooking();
                            } else if (type == 3) {
                                setNoBooking();
                            }

                        } else {
                            setNoBooking();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    setNoBooking();
                }
            }

            @Override
            public void onError(String ex) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * No-booking mode hides the cart bar, shows the order-now button, and tells the item adapter
     * not to offer cart controls via setBooking(false).
     */
    public void setNoBooking() {
        llBottom.setVisibility(View.GONE);
        tvOrderNow.setVisibility(View.VISIBLE);
        goodChildAdapter.setBooking(false);
    }

    public void setBooking() {
        llBottom.setVisibility(View.VISIBLE);
        tvOrderNow.setVisibility(View.GONE);
        goodChildAdapter.setBooking(true);
    }

    /**
     * Loads the full menu with no parameters behind a progress dialog. On success it fills the
     * sidebar and shows the first sub-class of the first category. Any error code, exception or
     * network failure shows the error state of the status view, whose retry button calls this
     * method again.
     */
    private void geCateringMenuData() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        final HashMap<String, String> params = new HashMap<>();
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.hotel-app.example/api/house_orderr_yd", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // The dialog is touched only while the activity is alive, so a response arriving
                // after finish does not act on a dismissed window.
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }

                try {
                    JSONObject json = new JSONObject(result);
                    int errcode = json.getInt("errcode");
                    String message = json.getString("message");
                    if (errcode == 0) {
                        nsv.setVisibility(View.VISIBLE);
                        // A missing data object makes getData() throw here, and the catch below
                        // turns that into the error state.
                        hotelShopCardBean = GsonUtil.GsonToObject(result, HotelShopCardBean.class);
                        if (hotelShopCardBean != null) {
                            if (hotelShopCardBean.getData().getLanmuInfo().size() > 0) {
                                typeAdapter.setNewData(hotelShopCardBean.getData().getLanmuInfo()); // 加载侧边栏
                            }
                            // Starts on category 0, sub-class 0; setGoodsData itself handles an
                            // empty menu.
                            setGoodsData(0, 0);
                        }

                    } else {
                        if (nsv != null) {
                            nsv.showError();
                        }
                        showToastShort(message);
                    }
                } catch (Exception e) {
                    if (nsv != null) {
                        nsv.showError();
                    }

                }
            }

            @Override
            public void onError(String ex) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                if (nsv != null) {
                    nsv.showError();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                if (nsv != null) {
                    nsv.showError();
                }
            }
        });

    }

    /**
     * Shows the menu of sub-class c inside category g. Both indexes are bounds-checked, and an
     * out-of-range pair or an empty menu shows the "no goods on this page" empty view instead of a
     * header. For example, a category whose second sub-class has no items, opened with (g, 1),
     * lands in the inner else branch.
     */
    private void setGoodsData(int g, int c) {
        if (hotelShopCardBean.getData().getLanmuInfo().size() > g && hotelShopCardBean.getData().getLanmuInfo().get(g).getElem().size() > c) {
            goodChildAdapter.setNewData(hotelShopCardBean.getData().getLanmuInfo().get(g).getElem().get(c).getMenu());
            if (hotelShopCardBean.getData().getLanmuInfo().get(g).getElem().get(c).getMenu().size() > 0) {
                // The header is removed and recreated so headtextView points at the view currently
                // attached to the adapter before its text is set.
                goodChildAdapter.removeAllHeaderView();
                goodChildAdapter.setHeaderView(getHeadView());
                if (hotelShopCardBean.getData().getLanmuInfo().size() > g && hotelShopCardBean.getData().getLanmuInfo().get(g).getElem().size() > c) {
                    headtextView.setText(hotelShopCardBean.getData().getLanmuInfo().get(g).getElem().get(c).getClass_name());
                }
            } else {
                goodChildAdapter.removeAllHeaderView();
                goodChildAdapter.setEmptyView(getEmptyView());
                tvEmptyTitle.setText("本页暂时没有商品");
                tvEmptyContent.setText("去其他地方看看吧");
                btnLookingAround.setVisibility(View.GONE);
            }
        } else {
            goodChildAdapter.removeAllHeaderView();
            goodChildAdapter.setEmptyView(getEmptyView());
            tvEmptyTitle.setText("本页暂时没有商品");
            tvEmptyContent.setText("去其他地方看看吧");
            btnLookingAround.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {

        nsv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                geCateringMenuData();
            }
        });

        // 商品子项点击监听
        goodChildAdapter.setOnGoodsClickListener(new ShopCardGoodChildAdapter.OnGoodsClickListener() {
            @Override
            public void goodOnClick(int position) {

            }

            @Override
            public void countMinus(int position) {

            }

            @Override
            public void countAdd(int position) {
            }
        });


        // Tapping a category highlights it and shows its first sub-class; tapping a child shows
        // that exact sub-class.
        typeAdapter.setOnTypeClickListener(new ShopCardTypeAdapter.OnTypeClickListener() {
            @Override
            public void onItemClick(int g) {
                typeAdapter.setSelectTypeId(g);
                setGoodsData(g, 0);
            }

            @Override
            public void onItemChildClick(int g, int c) {
                setGoodsData(g, c);
            }
        });
    }


    /**
     * Handles the cart icon (toggle the bottom sheet), back, submit and order-now.
     */
    @OnClick({R.id.imgCart, R.id.ll_left, R.id.tvSubmit, R.id.tv_order_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imgCart:
                showBottomSheet();

                break;
            case R.id.ll_left:
                finish();
                break;
            case R.id.tvSubmit:
                // Submit is refused with an empty cart, which also guarantees commitOrder has at
                // least one id to join.
                if (selectedList.size() == 0) {
                    ToastUtils.error("请选择商品");
                    return;
                }

                // The sparse array is copied into a list because that list is what gets passed to
                // the payment screen as a Serializable.
                selectedArrayList.clear();

                for(int i=0;i<selectedList.size();i++){
                    selectedArrayList.add(selectedList.valueAt(i));
                }

                if (bottomSheetLayout != null && bottomSheetLayout.isSheetShowing()) {
                    bottomSheetLayout.dismissSheet();
                }

                if (SharedPreferencesUtils.isLogin(this)) {
                    // isSlowClickAllowed drops rapid repeat taps. When the startup token request
                    // has not stored a token, a fresh one is fetched with isOrderCommitNow true so
                    // the order is committed as soon as it arrives.
                    if (ButtonUtils.isSlowClickAllowed()) {
                        if (tokenBean == null) {
                            getToken(true);
                        } else {
                            commitOrder();
                        }
                    }
                } else {
                    // Users who are not logged in are sent to the login screen and the cart is
                    // left untouched.
                    openActivity(LoginActivity.class);
                }



                break;

            case R.id.tv_order_now:
                if (ButtonUtils.isSlowClickAllowed()) {

                    Bundle bundle = new Bundle();
                    bundle.putString("roomId", roomId);
                    bundle.putString("roomTitle", roomTitle);
                    bundle.putInt("hotelType",hotelType);
                    // The booking screen receives the room details, and this screen is closed.
                    openActivityAndCloseThis(GuestRestaurantBookingActivity.class, bundle);
                }

                break;
        }
    }

    /**
     * Receives clicks from the clear button inside the bottom sheet, which createBottomSheetView
     * registers with this activity. The cart is emptied only after the user confirms the dialog.
     */
    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.clear) {
            customDialog.saveTip(this, "确定要清空已选菜品吗？", "", new CustomDialog.PositiveOnClick() {
                @Override
                public void onPositiveClick() {
                    clearCart();
                }
            });
        }
    }

    /**
     * Creates a fresh image for each call and flies it from the given window coordinates to the
     * cart icon.
     */
    public void playAnimation(final int[] start) {
        final ImageView imgView = (ImageView) View.inflate(this, R.layout.shop_card_img, null);
        imgView.setBackgroundResource(R.drawable.button_add_big);
        setAnim(imgView, start);
    }

    /**
     * 设置动画的方法
     *
     * @param start 坐标
     */
    private void setAnim(final View v, int[] start) {
        // 开始掉落的商品动画
        int[] end = new int[2];
        // The end point is the cart icon's position in window coordinates, the same space as the
        // start array.
        imgCart.getLocationInWindow(end);// 购物车的位置

        // 购物车图标的宽度
        imgCart.post(new Runnable() {
            @Override
            public void run() {
                imgCartWidth = imgCart.getWidth();
            }
        });

        mAniManager.setAnim(this, imgCartWidth, v, start, end);// 开始执行动画
        mAniManager.setOnAnimListener(new AniManager.AnimListener() {
            @Override
            public void setAnimBegin(AniManager aniManager) {

            }

            @Override
            public void setAnimEnd(AniManager aniManager) {
                // The flying view is taken out of containerLayout 100 ms after the animation ends,
                // through the weak handler on the main looper.
                mHanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        containerLayout.removeView(v);
                    }
                }, 100);
            }
        });
    }

    /**
     * Returns a new TextView on every call and overwrites headtextView, so only the most recently
     * created header gets its text set.
     */
    public View getHeadView() {
        headtextView = new TextView(this);
        headtextView.setPadding(10, 15, 10, 10);
        headtextView.setTextColor(ContextCompat.getColor(this, R.color.black));
        return headtextView;
    }

    /**
     * The lookup key is the goods id used by add and remove. It returns 0 for goods that are not
     * in the cart.
     */
    public int getSelectedItemCountById(int position) {
        ShopCardMenuBean shopCardMenuBean = selectedList.get(position);
        if (shopCardMenuBean == null) {
            return 0;
        }
        return shopCardMenuBean.count;
    }

    /**
     * Adds one unit of a goods item. SparseIntArray.get returns 0 for a missing id, and append
     * replaces the value when the key already exists. For example, the first add of id 5 stores 1,
     * and the second add stores 2.
     */
    public void add(ShopCardMenuBean shopCardMenuBean, boolean isShowAnim) {
        int num = groupSelect.get(shopCardMenuBean.getId());
        if (num == 0) {
            groupSelect.append(shopCardMenuBean.getId(), 1);
        } else {
            groupSelect.append(shopCardMenuBean.getId(), ++num);
        }
        ShopCardMenuBean intBean = selectedList.get(shopCardMenuBean.getId());
        if (intBean == null) {
            // On first add the passed bean itself is stored with count 1, so the cart entry and
            // the menu item are the same object.
            shopCardMenuBean.count = 1;
            selectedList.append(shopCardMenuBean.getId(), shopCardMenuBean);
        } else {
            intBean.count++;
        }
        update(isShowAnim);
    }

    /**
     * Takes one unit off. groupSelect drops the id at 1, decrements above 1, and ignores a missing
     * id. A cart entry whose count is below 2 is removed entirely; otherwise the count is
     * decremented.
     */
    public void remove(ShopCardMenuBean shopCardMenuBean, boolean isShowAnim) {
        int num = groupSelect.get(shopCardMenuBean.getId());
        if (num == 1) {
            groupSelect.delete(shopCardMenuBean.getId());
        } else if (num > 1) {
            groupSelect.append(shopCardMenuBean.getId(), --num);
        }
        ShopCardMenuBean intBean = selectedList.get(shopCardMenuBean.getId());
        if (intBean != null) {
            if (intBean.count < 2) {
                selectedList.remove(shopCardMenuBean.getId());
            } else {
                shopCardMenuBean.count--;
            }
        }
        update(isShowAnim);
    }


    /**
     * Empties both maps. update(true) then zeroes the labels, refreshes every adapter and closes
     * an open bottom sheet.
     */
    public void clearCart() {
        // 更新界面

        selectedList.clear();
        groupSelect.clear();
        update(true);

    }


    /**
     * Recomputes the totals from selectedList alone. For example, items priced "12.5" with count 2
     * and "8" with count 1 give count 3 and price 33.0, which nf formats as currency. With an
     * empty cart the badge and price are hidden and the tip is shown.
     */
    private void update(boolean isShowAnim) {
        // 总价计数
        double price = 0;
        // 总数
        int count = 0;
        int len = selectedList.size();
        for (int i = 0; i < len; i++) {
            ShopCardMenuBean intBean = selectedList.valueAt(i);
            count += intBean.count;
            price += intBean.count * NumberFormatUtils.getDouble(intBean.getRoom_price(), 0);
        }

        // 更新小圆点
        if (count < 1) {
            tvCount.setVisibility(View.GONE);
            tvAllPrice.setVisibility(View.GONE);
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
            tvAllPrice.setVisibility(View.VISIBLE);
            tvTips.setVisibility(View.GONE);
        }

        tvCount.setText(String.valueOf(count));
        // 更新结算按钮金额
        tvAllPrice.setText(nf.format(price));

        // The item list is redrawn only when isShowAnim is true, while the cart sheet and sidebar
        // adapters are always refreshed.
        if (goodChildAdapter != null && isShowAnim) {
            goodChildAdapter.notifyDataSetChanged();
        }
        if (selectAdapter != null) {
            selectAdapter.notifyDataSetChanged();
        }

        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }

        // The sheet closes by itself once its last item has been removed.
        if (bottomSheetLayout.isSheetShowing() && selectedList.size() < 1) {
            bottomSheetLayout.dismissSheet();
        }
    }


    /**
     * Inflates the cart sheet with the decor view used only for layout parameters, without
     * attaching it. The adapter gets selectedList itself, so the notify calls in update are enough
     * to show cart changes.
     */
    private View createBottomSheetView() {
        View bottomSheet = LayoutInflater.from(this).inflate(R.layout.layout_bottom_sheet,
                (ViewGroup) getWindow().getDecorView(), false);

        rvSelected = bottomSheet.findViewById(R.id.selectRecyclerView);
        rvSelected.setLayoutManager(new LinearLayoutManager(this));

        TextView clear = bottomSheet.findViewById(R.id.clear);
        clear.setOnClickListener(this);
        selectAdapter = new SelectAdapter(this, selectedList);
        rvSelected.setAdapter(selectAdapter);
        return bottomSheet;
    }

    private void showBottomSheet() {
        // The sheet view is built once and reused for every later toggle.
        if (bottomSheet == null) {
            bottomSheet = createBottomSheetView();
        }

        if (bottomSheetLayout.isSheetShowing()) {
            bottomSheetLayout.dismissSheet();
        } else {
            if (selectedList.size() != 0) {
                bottomSheetLayout.showWithSheetView(bottomSheet);
            } else {
                ToastUtils.error("请选择商品");
            }
        }
    }


    /**
     * Fetches the form token needed by commitOrder. It is called once at startup with false, and
     * from submit with true so that success goes straight into commitOrder. A non-zero errcode, a
     * parse error or a network failure leaves tokenBean unchanged and commits nothing.
     */
    public void getToken(final boolean isOrderCommitNow) {
        final HashMap<String, String> params = new HashMap<>();
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.hotel-app.example/api/getToken", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject json = new JSONObject(result);
                    int errcode = json.getInt("errcode");
                    if (errcode == 0) {

                        tokenBean = GsonUtil.GsonToObject(result, TokenBean.class);
                        if (isOrderCommitNow) {  // 是否是下单后重新获取的口令
                            commitOrder();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String ex) {
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }


    /**
     * Posts the cart to the order identified by orderId. Each entry sends goods_id, goods_number
     * and price, and idd carries the comma-joined ids. It assumes tokenBean is set and
     * selectedList is non-empty, which the submit path ensures.
     */
    private void commitOrder() {
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }

        JSONArray jsonArray = new JSONArray();
        sbf = new StringBuilder();
        for (int i = 0; i < selectedList.size(); i++) {

            int key = selectedList.keyAt(i);

            ShopCardMenuBean shopCardMenuBean = selectedList.valueAt(i);

            // Every id is prefixed with a comma, so ids 3 and 7 build ",3,7".
            sbf.append("," + key);

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("goods_id", shopCardMenuBean.getId());
                jsonObject.put("goods_number", shopCardMenuBean.count);
                jsonObject.put("price", shopCardMenuBean.getRoom_price());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // Dropping the first character removes the leading comma, so ",3,7" becomes "3,7".
        String idds = sbf.toString().substring(1, sbf.toString().length());

        KLog.e("sss   " + idds);

        KLog.e("sss   " + jsonArray.toString());

        Map<String, String> params = new HashMap<>();
        params.put("_token", tokenBean.getData().get_token());
        params.put("type", "cart");
        params.put("idd", idds);
        params.put("order_id", orderId);
        params.put("cart", jsonArray.toString());

        HttpHelper.getInstance().requestPost(getLocalClassName(), "https://www.hotel-app.example/api/order/order_adds", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {

                    if (!isFinishing()) {
                        customProgressDialogIos.dismiss();
                    }

                    JSONObject json = new JSONObject(result);
                    int errcode = json.getInt("errcode");
                    // On success the payment screen gets the order id and the cart snapshot, this
                    // screen closes, and an RxBus event tells hotel order screens to refresh. A
                    // non-zero errcode only dismisses the dialog, which leaves the user here with
                    // the cart intact.
                    if (errcode == 0) {

                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", orderId);
                        bundle.putSerializable("selectedList", (Serializable) selectedArrayList);
                        openActivityAndCloseThis(HotelOrderToPayActivity.class, bundle);

                        RxBus.getDefault().post(new HotelOrderRefreshEvent("HotelOrderRefresh","",""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String ex) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }
}
