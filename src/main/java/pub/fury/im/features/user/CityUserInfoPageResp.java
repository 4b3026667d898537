/*
 * Holds one page of users for a city, together with a page number, a limit and an advertising list
 * that may be null, filled from JSON and parceled. isIncomplete compares the number of users
 * returned against limit, and getPageIndex exposes page. In the parcel, each list is written as a
 * presence marker, a count and the elements, with page, limit and the city string between the two
 * lists. The creator reads them back in that order.
 */
package pub.fury.im.features.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import pub.fury.im.features.ad.Advertising;

public final class CityUserInfoPageResp implements Parcelable {
   public static final Creator<CityUserInfoPageResp> CREATOR = new CityUserInfoPageRespCreator();
   @SerializedName("user_list")
   public final List<UserInfo> userList;
   @SerializedName("page")
   public final int page;
   @SerializedName("limit")
   public final int limit;
   @SerializedName("city")
   public final String city;
   @SerializedName("advertising")
   public final List<Advertising> advertising;

   public CityUserInfoPageResp(List<UserInfo> userList, int page, int limit, String city, List<Advertising> advertising) {
      this.userList = userList;
      this.page = page;
      this.limit = limit;
      this.city = city;
      this.advertising = advertising;
   }

   // True when the page holds fewer or more users than the requested limit, or none at all.
   /** The page number under the name the follow list reads. */
   public final int getPageIndex() {
      // Returns page unchanged, with no offset applied.
      return page;
   }

   /**
    * Example: limit 20 with 20 users gives false, while 19 users or a null list gives true. An
    * empty list with limit 0 gives false, because only the size and the limit are compared.
    */
   public final boolean isIncomplete() {
      List<UserInfo> userList = this.userList;
      boolean incomplete;
      if (userList != null && userList.size() == this.limit) {
         incomplete = false;
      } else {
         incomplete = true;
      }

      return incomplete;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CityUserInfoPageResp) {
            CityUserInfoPageResp resp = (CityUserInfoPageResp)other;
            // Lists are compared element by element in order, and a null list equals only another
            // null list.
            if (Objects.equals(this.userList, resp.userList) && this.page == resp.page && this.limit == resp.limit && Objects.equals(this.city, resp.city) && Objects.equals(this.advertising, resp.advertising)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // advertisingHash stays 0 when advertising is null.
      int advertisingHash = 0;
      List<UserInfo> userList = this.userList;
      int result;
      if (userList != null) {
         result = userList.hashCode();
      } else {
         result = 0;
      }

      // page and limit are folded in directly as ints, between the userList term and the city
      // term. For example, a null userList, page 1 and limit 20 give ((0*31+1)*31+20)*31 = 1581
      // before city is added.
      result = ((result * 31 + this.page) * 31 + this.limit) * 31;
      String city = this.city;
      int cityHash;
      if (city != null) {
         cityHash = city.hashCode();
      } else {
         cityHash = 0;
      }

      result = (result + cityHash) * 31;
      List<Advertising> advertising = this.advertising;
      if (advertising != null) {
         advertisingHash = advertising.hashCode();
      }

      return result + advertisingHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CityUserInfoPageResp(userList=");
      builder.append(this.userList);
      builder.append(", page=");
      builder.append(this.page);
      builder.append(", limit=");
      builder.append(this.limit);
      builder.append(", city=");
      builder.append(this.city);
      builder.append(", ads=");
      builder.append(this.advertising);
      builder.append(")");
      return builder.toString();
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      List<UserInfo> userList = this.userList;
      if (userList != null) {
         parcel.writeInt(1);
         // Writes marker 1, then the size, then each UserInfo. A null list writes only 0.
         parcel.writeInt(userList.size());
         Iterator<UserInfo> userIterator = userList.iterator();

         while(userIterator.hasNext()) {
            userIterator.next().writeToParcel(parcel, 0);
         }
      } else {
         parcel.writeInt(0);
      }

      parcel.writeInt(this.page);
      parcel.writeInt(this.limit);
      // writeString handles a null city, and the creator gets it back as null.
      parcel.writeString(this.city);
      List<Advertising> advertising = this.advertising;
      if (advertising != null) {
         parcel.writeInt(1);
         parcel.writeInt(advertising.size());
         Iterator<Advertising> adIterator = advertising.iterator();

         while(adIterator.hasNext()) {
            adIterator.next().writeToParcel(parcel, 0);
         }
      } else {
         parcel.writeInt(0);
      }

   }

   public static final class CityUserInfoPageRespCreator implements Creator {
      @Override
      public Object createFromParcel(Parcel in) {
         // advertising starts as null and is replaced only when the marker read is nonzero, so a
         // null list stays null through the round trip.
         ArrayList<Advertising> advertising = null;
         List<UserInfo> userList;
         if (in.readInt() != 0) {
            int userCount = in.readInt();
            ArrayList<UserInfo> users = new ArrayList<>(userCount);

            while(userCount != 0) {
               users.add(UserInfo.CREATOR.createFromParcel(in));
               --userCount;
            }

            userList = users;
         } else {
            userList = null;
         }

         int page = in.readInt();
         int limit = in.readInt();
         String city = in.readString();
         if (in.readInt() != 0) {
            int adCount = in.readInt();
            advertising = new ArrayList<>(adCount);

            // Counts adCount down, reading one Advertising per pass, so the number read matches
            // the size written.
            while(adCount != 0) {
               advertising.add(Advertising.CREATOR.createFromParcel(in));
               --adCount;
            }
         }

         return new CityUserInfoPageResp(userList, page, limit, city, advertising);
      }

      @Override
      public Object[] newArray(int size) {
         return new CityUserInfoPageResp[size];
      }
   }
}
