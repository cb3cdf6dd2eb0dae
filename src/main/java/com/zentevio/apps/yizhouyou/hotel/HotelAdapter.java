/*
 * Adapts a list of Hotel entities into rows of item_hotel_layout. It uses the view-holder pattern.
 * The first inflation looks up each row view once and stores them in a HotelViewHolder2 set as the
 * row's tag, and recycled rows read the holder back. setData swaps the backing list, and getData
 * returns a new list holding the same hotels. Thumbnails are loaded through
 * ImageUtil.setThumbnailView with a callback that receives the holder.
 */
package com.zentevio.apps.yizhouyou.hotel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zentevio.apps.R;
import com.zentevio.apps.yizhouyou.entity.Hotel;
import com.zentevio.apps.yizhouyou.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.HotelViewHolder2;
import unnamed.HotelAdapterImageCallback;

/**
 * 酒店列表适配器
 *
 */
public class HotelAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * May be null; getCount treats null as empty, while getItem and getView assume a list is
     * present.
     */
    private List<Hotel> hotels;
    
    private Context context;

    public HotelAdapter(Context mContext, List<Hotel> data) {
        inflater = LayoutInflater.from(mContext);
        this.hotels = data;
        this.context = mContext;
    }
    
    /**
     * Copies into a new ArrayList so callers can change the result without touching the adapter's
     * list; the Hotel objects are shared. Returns null when no list is set.
     */
    public ArrayList<Hotel> getData(){
    	ArrayList<Hotel> list = new ArrayList<Hotel>();
    	if(hotels != null){
    		for(int i = 0;i < hotels.size();i++){
    			list.add(hotels.get(i));
    		}
    		return list;
    	}
		return null;
	}
    
	@Override
	public int getCount() {
        return hotels == null ? 0 : hotels.size();
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged for the list to
     * redraw.
     */
    public void setData(List<Hotel> hotels) {
        this.hotels = hotels;
    }

    @Override
    public Object getItem(int position) {
        return hotels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id does not follow a hotel when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

    	HotelViewHolder2 holder = null; 
    	 if (convertView == null) {  
    		 holder = new HotelViewHolder2(this, null);  
             convertView = inflater.inflate(R.layout.item_hotel_layout, null);
             holder.imageView = (ImageView) convertView.findViewById(R.id.iv_hotel_image);
             holder.nameView = (TextView) convertView.findViewById(R.id.tv_hotel_name);
             holder.priceView = (TextView) convertView.findViewById(R.id.tv_hotel_money);
             holder.typeView = (TextView) convertView.findViewById(R.id.tv_hotel_type);
             holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_hotel_rating);
             holder.discountView = (TextView) convertView.findViewById(R.id.tv_hotel_discount);
             holder.addressView = (TextView) convertView.findViewById(R.id.tv_hotel_addr);
             holder.distanceView = (TextView) convertView.findViewById(R.id.tv_hotel_distance);
             convertView.setTag(holder);
         } else {  
             // A recycled row already holds its holder, so findViewById runs only once per
             // inflated row.
             holder = (HotelViewHolder2)convertView.getTag(); 
         }
        Hotel hotel = hotels.get(position);
        holder.nameView.setText(hotel.name);
        // Concatenating with "" passes text, so the price is displayed as a string.
        holder.priceView.setText("" + hotel.lowestprice);
        holder.typeView.setText(hotel.type);
        holder.ratingBar.setRating(hotel.level);
        // Unit suffixes are appended as text: a discount of 8.5 shows as 8.5折 and a distance of 3
        // shows as 3km.
        holder.discountView.setText(hotel.discount + "折");
        holder.addressView.setText(hotel.address);
        holder.distanceView.setText(hotel.distance + "km");
        // Tags the image view with the URL this row is meant to show before the thumbnail request
        // starts; subject_default is passed as the default drawable.
        holder.imageView.setTag(hotel.imageurl);
        ImageUtil.setThumbnailView(hotel.imageurl, holder.imageView,
                context, new HotelAdapterImageCallback(this, holder),false, R.drawable.subject_default);
        return convertView;
    }

}
