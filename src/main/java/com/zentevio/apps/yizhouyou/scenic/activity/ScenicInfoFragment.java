/*
 * Renders the scenic detail passed in the "detail" argument. onCreate reads it, and onCreateView
 * inflates the layout and hands it to bindListeners, which first runs fillContent and then
 * attaches click handlers. fillContent sets the highlights text, opening time, thumbnail, address
 * and distance, and fillTickets builds collapsible adult and child ticket sections. One onClick
 * handles both static buttons and generated rows: it opens booking, picture, nearby and ticket
 * screens or toggles collapsed parts, reading from view tags the ticket or container each button
 * acts on.
 */
package com.zentevio.apps.yizhouyou.scenic.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.member.activity.LoginPage;
import com.zentevio.apps.yizhouyou.common.AppData;
import com.zentevio.apps.yizhouyou.common.PictureBrowserActivity;
import com.zentevio.apps.yizhouyou.common.ShareWindow;
import com.zentevio.apps.yizhouyou.entity.Coordinate;
import com.zentevio.apps.yizhouyou.entity.Scenic;
import com.zentevio.apps.yizhouyou.entity.ScenicDetail;
import com.zentevio.apps.yizhouyou.entity.Ticket;
import com.zentevio.apps.yizhouyou.map.MapNavigationActivity;
import com.zentevio.apps.yizhouyou.scenic.widget.CallDialog;
import com.zentevio.apps.yizhouyou.tickets.ProductInfoActivity;
import com.zentevio.apps.yizhouyou.tickets.TicketsOrderActivity;
import com.zentevio.apps.yizhouyou.tickets.TicketsOrderCompleteActivity;
import com.zentevio.apps.yizhouyou.util.ImageUtil;
import com.lidroid.xutils.util.LogUtils;
import com.ta.util.download.DownloadManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalHttp;

import unnamed.ScenicInfoLayoutTask;
import unnamed.ScenicInfoImageLogCallback;
import unnamed.ScenicInfoImageCallback;

/**
 * 景区信息Fragment
 */
public class ScenicInfoFragment extends Fragment implements OnClickListener {
    /**
     * 景区对象
     */
    private ScenicDetail scenicDetail;

    /**
     * 是否收缩
     */
    private boolean expanded = true;

    /**
     * 划重点文本
     */
    public TextView goodPointText;

    TextView titleView;
    TextView subtitleView;
    /**
     * Looked up in fillContent before ScenicInfoLayoutTask is posted with this fragment, so it is
     * already set when that task runs.
     */
    public View moreButton;

    View contentView;

    /**
     * The pattern multiplies by 100 and keeps one decimal; for example, 0.256 formats as 25.6%.
     */
    public DecimalFormat decFormat = new DecimalFormat("0.0%");

    private boolean isReady;

    private DownloadManager downloadManager;

    /**
     * 分享View
     */
    private ShareWindow shareWindow = null;

    private FinalHttp httpClient;

    /**
     * The fill methods read scenicDetail fields directly, so this relies on a non-null "detail"
     * argument, which ScenicInfoActivity supplies only after the detail has loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 获取景区对象
        scenicDetail = (ScenicDetail) getArguments().getSerializable("detail");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View contentView = inflater.inflate(R.layout.scenic_fragment_info,
                container, false);
        // Content is filled before the view is returned, so the first draw already shows the
        // detail.
        bindListeners(contentView);
        return contentView;
    }

    /**
     * 绑定监听器
     */
    private void bindListeners(View contentView) {
        // Filling comes before the listeners below are bound; fillTickets sets this fragment as
        // listener on its own generated arrows and rows.
        fillContent(contentView);
        contentView.findViewById(R.id.scenic_thumbnail).setOnClickListener(
                this);

        // 划重点>>按钮
        contentView.findViewById(R.id.good_point_more_button).setOnClickListener(this);

        // 预订按钮
        contentView.findViewById(R.id.btn_book).setOnClickListener(this);

        // 门票预订
        contentView.findViewById(R.id.btn_ticket_order).setOnClickListener(this);

        // 次日
        contentView.findViewById(R.id.comple_way_middle).setOnClickListener(this);

        // 附近美食住宿
        RelativeLayout foodBtn = (RelativeLayout) contentView.findViewById(R.id.scenic_near_food);
        foodBtn.setOnClickListener(this);

        // 附近住宿
        RelativeLayout hotelBtn = (RelativeLayout) contentView.findViewById(R.id.scenic_near_hotels);
        hotelBtn.setOnClickListener(this);
        // 附近景点
        RelativeLayout spotBtn = (RelativeLayout) contentView.findViewById(R.id.scenic_near_spot);
        spotBtn.setOnClickListener(this);

    }

    /**
     * 填充内容
     */
    private void fillContent(View contentView) {
        // 划重点
        goodPointText = (TextView) contentView.findViewById(R.id.good_point);
        List<String> goodpoint = scenicDetail.goodpoint;
        StringBuilder builder = new StringBuilder("");
        // Example: points A, B and C become "A  B  C", joined by two spaces; a null or empty list
        // leaves the text empty.
        if (goodpoint != null && goodpoint.size() != 0) {
            // 填充划重点文本
            builder.append(goodpoint.get(0));
            for (int i = 1; i < goodpoint.size(); i++) {
                builder.append("  ").append(goodpoint.get(i));
            }
        }
        goodPointText.setText(builder.toString());
        goodPointText.setSingleLine(false);

        moreButton = contentView.findViewById(R.id.good_point_more_button);
        // post defers the task to the UI thread after the view is attached instead of running it
        // now, before any layout exists.
        goodPointText.post(new ScenicInfoLayoutTask(this));

        TextView loc = (TextView) contentView.findViewById(R.id.opentime);

        loc.setText("开放时间：" + scenicDetail.opentime);
        ImageView thumbNailView = (ImageView) contentView
                .findViewById(R.id.scenic_thumbnail);
        // Only the first image goes into the thumbnail; with a null or empty list, the view keeps
        // the image from its layout.
        if (scenicDetail.images != null && scenicDetail.images.size() > 0) {
            LogUtils.e("看返回的图片的连接是什么了===" + scenicDetail.images.get(0));
            ImageUtil.setThumbnailView(scenicDetail.images.get(0),
                    thumbNailView, getActivity(), new ScenicInfoImageLogCallback(this,
                            thumbNailView), false, R.drawable.temp_default);
        }

        // fillTickets clears ticket_root itself before adding sections, so filling again does not
        // duplicate rows.
        fillTickets(scenicDetail.getTicketsList(), contentView);
        TextView address = (TextView) contentView
                .findViewById(R.id.scenic_address);
        String add = scenicDetail.address;
        // A null address leaves the layout's own text in place.
        if (add != null) {
            address.setText(add);
        }
        // 装填距离信息
        TextView distanceTv = (TextView) contentView.findViewById(R.id.distance);
        String distance = scenicDetail.distance + "";
        if (distance != null) {
            distanceTv.setText("距我" + distance + "km");
        }

    }

    /**
     * 填充票种
     */
    private void fillTickets(List<Ticket> tickets, View root) {
        // 已经获取到票
        if (tickets != null) {

            // Reached only for a non-null list; an empty list still clears ticket_root below and
            // adds nothing.
            LinearLayout ticketRoot = (LinearLayout) root
                    .findViewById(R.id.ticket_root);
            LayoutInflater layoutInflater = LayoutInflater
                    .from(getActivity());
            // 遍历所有的票，根据类型分别放到对应的视图
            LinearLayout categaryOneTick = null;// 成人票
            LinearLayout categaryTwoTick = null;// 儿童票
            LinearLayout categaryThriTick = null;//套票
            // Each ticket is appended to its category section, and the section bar is created on
            // that category's first ticket.
            for (int index = 0; index < tickets.size(); index++) {
                Ticket ticket = tickets.get(index);
                // Types 0 to 5, 7 and 8 go to the adult section, 6 goes to the child section, and
                // any other type is skipped.
                switch (ticket.type) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 7:
                    case 8: {// 成人票
                        if (categaryOneTick == null) {
                            // Inflated with a null parent, the bar stays detached until it is
                            // added to ticketRoot after the loop.
                            categaryOneTick = (LinearLayout) layoutInflater
                                    .inflate(R.layout.scenic_item_ticket_bar,
                                            null);
                            // 设置大类名字
                            TextView titleTV = (TextView) categaryOneTick
                                    .findViewById(R.id.title);
                            titleTV.setText(R.string.adult_ticket);
                            // 折叠控制按钮
                            View arrow = categaryOneTick
                                    .findViewById(R.id.arrow);
                            // The arrow keeps its container in its tag, and the arrow case in
                            // onClick shows or hides that container.
                            arrow.setOnClickListener(this);
                            // 同类门票父控件
                            LinearLayout ticketContainer = (LinearLayout) categaryOneTick
                                    .findViewById(R.id.ticket_container);
                            // 将容器设置为按钮Tag
                            arrow.setTag(ticketContainer);
                            // 填充票价条目
                            View priceTag = layoutInflater.inflate(
                                    R.layout.scenic_item_ticket, null);
                            ticketContainer.addView(priceTag);

                        } else {
                            LinearLayout ticketContainer = (LinearLayout) categaryOneTick
                                    .findViewById(R.id.ticket_container);
                            View priceTag = layoutInflater.inflate(
                                    R.layout.scenic_item_ticket, null);
                            ticketContainer.addView(priceTag);

                        }
                        // Both branches have just appended a row, so the container's last child is
                        // this ticket's row; for example, the third adult ticket gives childCount
                        // 3 and index 2.
                        LinearLayout ticketContainer = (LinearLayout) categaryOneTick
                                .findViewById(R.id.ticket_container);
                        // 取刚加入的票价条目
                        View priceTag = ticketContainer.getChildAt(ticketContainer
                                .getChildCount() - 1);
                        // 填充票价实体，给票价条目设置标签
                        View ticketItem = priceTag.findViewById(R.id.ticket_item);
                        ticketItem.setOnClickListener(this);
                        // The Ticket itself is stored in the row's tag and read back in onClick's
                        // ticket_item case.
                        ticketItem.setTag(ticket);
                        TextView disnameview = (TextView) priceTag
                                .findViewById(R.id.disname);
                        disnameview.setText(ticket.name);
                        // 填充门市价
                        TextView dailyPriceTV = (TextView) priceTag
                                .findViewById(R.id.dailyprice);
                        // The counter price is drawn struck through, next to the lower price shown
                        // beside it.
                        dailyPriceTV.getPaint().setFlags(
                                Paint.STRIKE_THRU_TEXT_FLAG);
                        dailyPriceTV.setText("￥" + ticket.dailyprice);
                        // 填充易周游价格
                        TextView lowestPriceTV = (TextView) priceTag
                                .findViewById(R.id.inlowestprice);
                        lowestPriceTV.setText("￥" + ticket.lowestprice);
                        // 填充支付类型
                        TextView paytypeTV = (TextView) priceTag
                                .findViewById(R.id.paytype);
                        int paytype = ticket.payType;
                        // payType 1 and 2 each choose a label; any other value leaves the layout's
                        // text unchanged.
                        if (paytype == 1) {// 在线支付
                            paytypeTV.setText(R.string.btnOnLine);
                        } else if (paytype == 2) {// 景区支付
                            paytypeTV.setText(R.string.site_pay);
                        }

                    }
                    break;
                    // 儿童票
                    case 6: {
                        // Child tickets repeat the adult steps under the child_ticket title, but
                        // after the loop this section gets no more button.
                        if (categaryTwoTick == null) {
                            categaryTwoTick = (LinearLayout) layoutInflater
                                    .inflate(R.layout.scenic_item_ticket_bar,
                                            null);
                            // 设置大类名字
                            TextView titleTV = (TextView) categaryTwoTick
                                    .findViewById(R.id.title);
                            titleTV.setText(R.string.child_ticket);
                            // 折叠控制按钮
                            View arrow = categaryTwoTick
                                    .findViewById(R.id.arrow);
                            arrow.setOnClickListener(this);
                            // 同类门票父控件
                            LinearLayout ticketContainer = (LinearLayout) categaryTwoTick
                                    .findViewById(R.id.ticket_container);
                            // 将容器设置为按钮Tag
                            arrow.setTag(ticketContainer);
                            // 填充票价条目
                            View priceTag = layoutInflater.inflate(
                                    R.layout.scenic_item_ticket, null);
                            ticketContainer.addView(priceTag);

                        } else {
                            LinearLayout ticketContainer = (LinearLayout) categaryTwoTick
                                    .findViewById(R.id.ticket_container);
                            View priceTag = layoutInflater.inflate(
                                    R.layout.scenic_item_ticket, null);
                            ticketContainer.addView(priceTag);

                        }
                        LinearLayout ticketContainer = (LinearLayout) categaryTwoTick
                                .findViewById(R.id.ticket_container);
                        // 取刚加入的票价条目
                        View priceTag = ticketContainer.getChildAt(ticketContainer
                                .getChildCount() - 1);
                        // 填充票价实体，给票价条目设置标签
                        View ticketItem = priceTag.findViewById(R.id.ticket_item);
                        ticketItem.setOnClickListener(this);
                        ticketItem.setTag(ticket);
                        TextView disnameview = (TextView) priceTag
                                .findViewById(R.id.disname);
                        disnameview.setText(ticket.name);
                        // 填充门市价
                        TextView dailyPriceTV = (TextView) priceTag
                                .findViewById(R.id.dailyprice);
                        dailyPriceTV.setText("￥" + ticket.dailyprice);
                        dailyPriceTV.getPaint().setFlags(
                                Paint.STRIKE_THRU_TEXT_FLAG);
                        // 填充易周游价格
                        TextView lowestPriceTV = (TextView) priceTag
                                .findViewById(R.id.inlowestprice);
                        lowestPriceTV.setText("￥" + ticket.lowestprice);
                        // 填充支付类型
                        TextView paytypeTV = (TextView) priceTag
                                .findViewById(R.id.paytype);
                        int paytype = ticket.payType;
                        if (paytype == 1) {// 在线支付
                            paytypeTV.setText(R.string.btnOnLine);
                        } else if (paytype == 2) {// 景区支付
                            paytypeTV.setText(R.string.site_pay);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }
            // Old rows are cleared only after the new sections are built, and then the sections
            // are added in a fixed order, adult first.
            ticketRoot.removeAllViews();
            if (categaryOneTick != null) {
                ticketRoot.addView(categaryOneTick);
                // 折叠超过两条的票型数据，展示更多按钮
                LinearLayout ticketContainer = (LinearLayout) categaryOneTick
                        .findViewById(R.id.ticket_container);
                int childCount = ticketContainer.getChildCount();
                // Example: five adult rows keep rows 0 and 1 visible, hide rows 2 to 4, and then
                // append the more button as child 5.
                if (childCount > 2) {
                    // 默认折叠
                    for (int i = 2; i < childCount; i++) {
                        ticketContainer.getChildAt(i).setVisibility(View.GONE);
                    }
                    // 加入展开更多按钮
                    LinearLayout moreTicketBtn = (LinearLayout) layoutInflater
                            .inflate(R.layout.scenic_more_ticket, null);
                    ticketContainer.addView(moreTicketBtn);
                    // 填充按钮TAG
                    View button = moreTicketBtn.findViewById(R.id.more_ticket_button);
                    button.setOnClickListener(this);
                    // The button's tag holds the container, so onClick toggles the same rows it
                    // was built for.
                    button.setTag(ticketContainer);
                }
            }
            if (categaryTwoTick != null) {
                ticketRoot.addView(categaryTwoTick);
            }
            if (categaryThriTick != null) {
                ticketRoot.addView(categaryThriTick);
            }

        }
    }

    private void loadImage(ImageView thumbNailView, View contentView) {
        int imagesSize = 0;
        if (scenicDetail.images != null && scenicDetail.images.size() > 0) {
            // 填充大图
            imagesSize = scenicDetail.images.size();
            ImageUtil.setThumbnailView(scenicDetail.images.get(0),
                    thumbNailView, getActivity(),
                    new ScenicInfoImageCallback(this, thumbNailView), false,
                    R.drawable.scenic_default);
        }
        // 填充图片个数
        TextView pictureNum = (TextView) contentView
                .findViewById(R.id.scenic_pic_num);
        pictureNum.setText(String.format(
                this.getResources().getString(R.string.scenic_pic_num),
                imagesSize));
    }

    /**
     * Handles static buttons and generated ticket rows alike; the shared bundle is used only by
     * the three nearby cases.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // 点击景区缩略图
            case R.id.scenic_thumbnail:
                // 查看景点详情的图片
                if (scenicDetail != null) {
                    intent = new Intent(getActivity(),
                            PictureBrowserActivity.class);
                    // 添加来源
                    intent.putExtra("from", "scenic");
                    // 标题
                    intent.putExtra("name", scenicDetail.name);
                    // The browser receives the full image list, titled with the scenic name and
                    // marked as coming from a scenic page.
                    intent.putStringArrayListExtra("list",
                            (ArrayList<String>) scenicDetail.images);
                    startActivity(intent);
                }
                break;

            // 门票预订
            case R.id.btn_ticket_order: {
                intent = new Intent(getActivity(), TicketsOrderActivity.class);
                if (scenicDetail != null) {
                    intent.putExtra("scenicdetail", scenicDetail);
                    // 门票页读取景区的id、名称、电话、地址和距离
                    intent.putExtra("scenic", new Scenic(scenicDetail.id, scenicDetail.name, null, 0,
                            scenicDetail.distance, null, scenicDetail.address, scenicDetail.tel,
                            scenicDetail.available, null, false, false, scenicDetail.dailyprice,
                            scenicDetail.lowestprice, scenicDetail.lat, scenicDetail.lng));
                }
                // The order screen starts even when no detail is present, and then it carries no
                // extras.
                getActivity().startActivity(intent);
            }
            break;

            // 划重点>>
            case R.id.good_point_more_button: {
                // Both views are looked up through the activity rather than through this
                // fragment's own root view.
                TextView content = (TextView) getActivity().findViewById(R.id.good_point);

                TextView moreTextView = (TextView) getActivity().findViewById(R.id.good_point_more);
                Log.d("====", content.getText().toString());
                // When expanded is true, the tap shows all lines with no ellipsis and labels the
                // button 收起; otherwise it collapses to one line ending in an ellipsis and labels
                // it 更多, flipping the flag each time.
                if (expanded) {
                    expanded = false;

                    content.setSingleLine(false);
                    content.setEllipsize(null);

                    moreTextView.setText("收起");
                } else {
                    expanded = true;


                    content.setSingleLine(true);
                    content.setEllipsize(TextUtils.TruncateAt.END);
                    moreTextView.setText("更多");
                }
            }
            break;

            // 预约按钮
            case R.id.btn_book: {
                // Booking uses reserveurl with TYPE_TICKETS_ORDER, while the next-day case below
                // uses producturl with TYPE_TICKETS_SECNIC_INFO.
                intent = new Intent(getActivity(), ProductInfoActivity.class);
                // The type values here and below select what ProductInfoActivity shows for the
                // given URL.
                intent.putExtra("type", ProductInfoActivity.TYPE_TICKETS_ORDER);
                if (scenicDetail != null) {
                    intent.putExtra("url", scenicDetail.reserveurl);

                }
                startActivity(intent);
            }
            break;

            // 次日预约通道
            case R.id.comple_way_middle: {
                intent = new Intent(getActivity(), ProductInfoActivity.class);
                intent.putExtra("type", ProductInfoActivity.TYPE_TICKETS_SECNIC_INFO);
                if (scenicDetail != null) {
                    intent.putExtra("url", scenicDetail.producturl);

                }
                startActivity(intent);
            }
            break;
            // 美食
            case R.id.scenic_near_food: {
                intent = new Intent(getActivity(), ScenicNearFoodActivity.class);
                if (scenicDetail != null) {
                    bundle.putSerializable("detail", scenicDetail);
                }
                // The detail is wrapped in a bundle stored under "content" rather than put
                // directly as an extra; all three nearby cases pack it the same way.
                intent.putExtra("content", bundle);
                getActivity().startActivity(intent);
            }

            break;
            // 住宿
            case R.id.scenic_near_hotels: {
                intent = new Intent(getActivity(), ScenicNearSleepActivity.class);

                if (scenicDetail != null) {
                    bundle.putSerializable("detail", scenicDetail);
                }
                intent.putExtra("content", bundle);
                getActivity().startActivity(intent);
            }

            break;
            // 邻近景点
            case R.id.scenic_near_spot: {
                intent = new Intent(getActivity(), ScenicNearScenicActivity.class);

                if (scenicDetail != null) {
                    bundle.putSerializable("detail", scenicDetail);
                }
                intent.putExtra("content", bundle);
                getActivity().startActivity(intent);
            }

            break;
            /**
             * 到景区的导航路线
             */
            case R.id.scenic_navigate:
                //打开导航地图
                intent = new Intent(getActivity(), MapNavigationActivity.class);
                // The destination travels as separate lat and lng double extras.
                Coordinate end = null;
                if (scenicDetail != null) {
                    end = new Coordinate(scenicDetail.lat, scenicDetail.lng);
                    Log.i("TAG", "----传入前坐标---->" + scenicDetail.lat + " , " + scenicDetail.lng);
                }
                // With no detail, no destination is passed along.
                if (end != null) {
                    intent.putExtra("lat", end.latitude);
                    intent.putExtra("lng", end.longitude);
                }
                startActivity(intent);
                break;

            // 点击电话号码打开拨号界面
            case R.id.scenic_call:
                new CallDialog(getActivity(),
                        scenicDetail.tel).show();
                break;

            // 景区部分票型详情
            case R.id.ticket_item: {
                // A null from AppData.getUser sends the user to login; otherwise the Ticket from
                // the tapped row's tag goes to the order-complete screen.
                if (AppData.getUser(getActivity()) == null) {
                    startActivity(new Intent(getActivity(), LoginPage.class));
                } else {
                    Ticket ticket = (Ticket) view.getTag();
                    intent = new Intent(getActivity(),
                            TicketsOrderCompleteActivity.class);
                    intent.putExtra("ticket", ticket);
                    startActivity(intent);
                }
            }
            break;
            case R.id.more_ticket_button: {
                LinearLayout ticketContainer = (LinearLayout) view.getTag();
                // count includes the more button as the last child, so the loops stop at count -
                // 1; for example, five rows plus the button give count 6, and children 2 to 4 are
                // toggled.
                int count = ticketContainer.getChildCount();
                if (count > 2) {
                    // 展开
                    if (ticketContainer.getChildAt(2).getVisibility() == View.GONE) {
                        // 显示被折叠的条目（不含最后的更多按钮）
                        for (int i = 2; i < count - 1; i++) {
                            ticketContainer.getChildAt(i).setVisibility(View.VISIBLE);
                        }
                        view.setBackgroundResource(R.drawable.arrow_up);
                    } else {
                        for (int i = 2; i < count - 1; i++) {
                            ticketContainer.getChildAt(i).setVisibility(View.GONE);
                        }
                        view.setBackgroundResource(R.drawable.arrow_empty);
                    }
                }
            }
            break;
            case R.id.arrow: {
                View container = (View) view.getTag();
                // Toggles the whole section container, including any more button inside it, and
                // swaps the arrow between its up and down drawables.
                if (container.getVisibility() == View.GONE) {
                    // 折叠展开
                    container.setVisibility(View.VISIBLE);
                    view.setBackgroundResource(R.drawable.up);
                } else {
                    // 折叠收起
                    container.setVisibility(View.GONE);
                    view.setBackgroundResource(R.drawable.down);
                }
            }
            break;
            default:
                break;

        }

    }


}
