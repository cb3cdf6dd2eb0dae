/*
 * Rebuilds Food objects from a Parcel for Android's Parcelable mechanism: createFromParcel
 * delegates to readFood, which fills a new Food field by field, and newArray delegates to
 * createArray for a typed array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentevio.apps.yizhouyou.entity.Food;

public class FoodCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return this.readFood(source);
    }

    @Override
    public Object[] newArray(int size) {
        return this.createArray(size);
    }
    
    public Food readFood(Parcel source){
        // Values must be read in exactly the order and types they were written; a mismatch shifts
        // every later field.
        Food food = new Food();
        food.id = source.readString();
        food.name = source.readString();
        food.type = source.readString();
        food.imageurl = source.readString();
        food.address = source.readString();
        food.level = source.readString();
        food.price = source.readString();
        food.distance = source.readInt();
        food.lat = source.readDouble();
        food.lng = source.readDouble();
        return food;
    }
    
    public Food[] createArray(int size){
        return new Food[size];
    }

}
