/*
 * Handles the server's reply to the request that saves a common passenger from
 * AddCommonPassengerActivity. A reply whose JSON code is "1000" counts as success; any other code
 * shows the same short toast as a network failure and leaves the screen open. On success with mode
 * "flightDetail" or an empty mode, the passenger bean held by the activity is copied into a result
 * object and returned with RESULT_OK. That object is a PassengerInfo when the source is "Domestic"
 * and an AirTraveler for any other non-null source, each placed in an Intent together with the
 * activity's position. All state is read through static accessors on the activity, so by the time
 * a success reply arrives the bean and its type must be non-null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.zentevio.apps.member.activity.AddCommonPassengerActivity;
import com.zentevio.apps.schedule.bean.AirTraveler;
import com.zentevio.apps.schedule.bean.PassengerInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AddCommonPassengerCallback extends RequestCallBack<String> {
    /**
     * The activity whose loading layout, mode, source, position and passenger bean both callbacks
     * read, and which onSuccess finishes with a result.
     */
    final AddCommonPassengerActivity activity;

    public AddCommonPassengerCallback(AddCommonPassengerActivity activity) {
        this.activity = activity;
    }


    /**
     * A network failure is logged, the loading layout is hidden and a toast is shown. The
     * activity stays open.
     */
    @Override
    public void onFailure(HttpException e, String s) {
        LogUtils.e(s, e);
        activity.dismissLoadingLayout();
        activity.toastShort("添加失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        LogUtils.e("请求数据的结果是--------" + response.result);
        // The loading layout is hidden before parsing, so it is gone on every path, including a
        // reply that fails to parse.
        activity.dismissLoadingLayout();
        try {
            // A reply that is not valid JSON throws JSONException, which is only printed; the
            // activity then stays open and no toast appears.
            JSONObject json = new JSONObject(response.result);
            // optString returns an empty string when "code" is missing, so a reply without a code
            // takes the failure toast instead of throwing.
            if (json.optString("code").equals("1000")) {
                // Only the exact mode "flightDetail" takes this branch. A null or empty mode goes
                // to the next branch, and any other non-empty mode goes to the last one.
                if (AddCommonPassengerActivity.getMode(activity) != null && !AddCommonPassengerActivity.getMode(activity).equals("") && AddCommonPassengerActivity.getMode(activity).equals("flightDetail")) {
                    Intent mIntent = new Intent();
                    // With a null source the Intent carries no passenger extras but is still
                    // returned with RESULT_OK.
                    if (AddCommonPassengerActivity.getSource(activity) != null) {
                        // Source "Domestic" sends a PassengerInfo under key "PassengerInfo" with
                        // the position under "index". Any other source sends an AirTraveler under
                        // "AirTraveler" with the position under "position", so the caller must
                        // read the keys that match its source.
                        if (AddCommonPassengerActivity.getSource(activity).equals("Domestic")) {
                            PassengerInfo passengerInfo = new PassengerInfo();
                            passengerInfo.passengerName = AddCommonPassengerActivity.getPassengerBean(activity).userName;

                            // Bean type "1" maps to passagerType "0" and every other value maps to
                            // "1". The type must not be null, because equals is called on it and
                            // only JSONException is caught.
                            if (AddCommonPassengerActivity.getPassengerBean(activity).type.equals("1")) {
                                passengerInfo.passagerType = "0";
                            } else {
                                passengerInfo.passagerType = "1";
                            }
                            passengerInfo.nationality = AddCommonPassengerActivity.getPassengerBean(activity).country;
                            passengerInfo.MEmberID = AddCommonPassengerActivity.getPassengerBean(activity).memberId;
                            passengerInfo.lastName = AddCommonPassengerActivity.getPassengerBean(activity).lastName;
                            passengerInfo.firstName = AddCommonPassengerActivity.getPassengerBean(activity).fristName;
                            passengerInfo.isSelected = AddCommonPassengerActivity.getPassengerBean(activity).isSelect;
                            passengerInfo.id = AddCommonPassengerActivity.getPassengerBean(activity).id;
                            passengerInfo.gender = AddCommonPassengerActivity.getPassengerBean(activity).sex;
                            passengerInfo.certType = AddCommonPassengerActivity.getPassengerBean(activity).certType;
                            passengerInfo.certNo = AddCommonPassengerActivity.getPassengerBean(activity).certNo;
                            passengerInfo.createDate = AddCommonPassengerActivity.getPassengerBean(activity).createDate;

                            // certName is looked up from the certType copied just above, so this
                            // line must stay after that assignment.
                            passengerInfo.certName = AddCommonPassengerActivity.lookupCertTypeName(activity, passengerInfo.certType);
                            passengerInfo.dateOfBirth = AddCommonPassengerActivity.getPassengerBean(activity).birthday;
                            // Fields that have no counterpart in the bean are set to empty strings
                            // rather than left null.
                            passengerInfo.passengerCode = "";
                            passengerInfo.orderNum = "";
                            passengerInfo.isInsure = "";
                            mIntent.putExtra("PassengerInfo", passengerInfo);
                            mIntent.putExtra("index", AddCommonPassengerActivity.getPosition(activity));
                        } else {
                            AirTraveler passenger = new AirTraveler();
                            passenger.id = AddCommonPassengerActivity.getPassengerBean(activity).id;
                            passenger.accompaniedByInfant = "";

                            // Type "1" becomes passenger type code "ADT" and every other value
                            // becomes "CHD", the same split used for passagerType in the domestic
                            // branch.
                            if (AddCommonPassengerActivity.getPassengerBean(activity).type.equals("1")) {
                                passenger.passengerTypeCode = "ADT";
                            } else {
                                passenger.passengerTypeCode = "CHD";
                            }
                            passenger.passengerIndex = "";
                            passenger.passengerName = AddCommonPassengerActivity.getPassengerBean(activity).userName;
                            passenger.addressLine = "";
                            passenger.emailType = "";
                            passenger.email = "";
                            passenger.areaCityCode = "";
                            passenger.countryAccessCode = "";
                            passenger.phoneNumber = "";

                            passenger.docIssueLocation = "";
                            // The certificate number, type and end date fill docID, docType and
                            // expireDate. The other doc fields stay empty.
                            passenger.docID = AddCommonPassengerActivity.getPassengerBean(activity).certNo;
                            passenger.docType = AddCommonPassengerActivity.getPassengerBean(activity).certType;
                            passenger.gender = AddCommonPassengerActivity.getPassengerBean(activity).sex;
                            passenger.birthDate = AddCommonPassengerActivity.getPassengerBean(activity).birthday;
                            passenger.effectiveDate = "";
                            passenger.expireDate = AddCommonPassengerActivity.getPassengerBean(activity).certEndDate;
                            passenger.nationality = AddCommonPassengerActivity.getPassengerBean(activity).country;
                            passenger.tktNo = "";
                            passenger.annualOrderNum = "";
                            passenger.docGivenName = "";
                            passenger.docNamePrefix = "";
                            passenger.docSurname = "";

                            passenger.docHolderName = "";
                            passenger.surname = AddCommonPassengerActivity.getPassengerBean(activity).lastName;
                            // Both namePrefix and givenName receive fristName, and surname
                            // receives lastName.
                            passenger.namePrefix = AddCommonPassengerActivity.getPassengerBean(activity).fristName;
                            passenger.givenName = AddCommonPassengerActivity.getPassengerBean(activity).fristName;
                            passenger.passengerName = AddCommonPassengerActivity.getPassengerBean(activity).userName;
                            passenger.isSelected = AddCommonPassengerActivity.getPassengerBean(activity).isSelect;
                            mIntent.putExtra("AirTraveler", passenger);
                            mIntent.putExtra("position", AddCommonPassengerActivity.getPosition(activity));
                        }
                    }
                    // RESULT_OK with the filled Intent, followed by finish, hands the passenger
                    // back to the activity that started this screen for a result.
                    activity.setResult(Activity.RESULT_OK, mIntent);
                    activity.finish();
                } else if (TextUtils.isEmpty(AddCommonPassengerActivity.getMode(activity))) {
                    Intent mIntent = new Intent();
                    if (AddCommonPassengerActivity.getSource(activity) != null) {
                        if (AddCommonPassengerActivity.getSource(activity).equals("Domestic")) {
                            // This mapping repeats the "flightDetail" branch field for field. A
                            // change to either branch has to be copied to the other, or the two
                            // callers will receive different extras.
                            PassengerInfo passengerInfo = new PassengerInfo();
                            passengerInfo.passengerName = AddCommonPassengerActivity.getPassengerBean(activity).userName;
                            if (AddCommonPassengerActivity.getPassengerBean(activity).type.equals("1")) {
                                passengerInfo.passagerType = "0";
                            } else {
                                passengerInfo.passagerType = "1";
                            }
                            passengerInfo.nationality = AddCommonPassengerActivity.getPassengerBean(activity).country;
                            passengerInfo.MEmberID = AddCommonPassengerActivity.getPassengerBean(activity).memberId;
                            passengerInfo.lastName = AddCommonPassengerActivity.getPassengerBean(activity).lastName;
                            passengerInfo.firstName = AddCommonPassengerActivity.getPassengerBean(activity).fristName;
                            passengerInfo.isSelected = AddCommonPassengerActivity.getPassengerBean(activity).isSelect;
                            passengerInfo.id = AddCommonPassengerActivity.getPassengerBean(activity).id;
                            passengerInfo.gender = AddCommonPassengerActivity.getPassengerBean(activity).sex;
                            passengerInfo.certType = AddCommonPassengerActivity.getPassengerBean(activity).certType;
                            passengerInfo.certNo = AddCommonPassengerActivity.getPassengerBean(activity).certNo;
                            passengerInfo.createDate = AddCommonPassengerActivity.getPassengerBean(activity).createDate;

                            passengerInfo.certName = AddCommonPassengerActivity.lookupCertTypeName(activity, passengerInfo.certType);
                            passengerInfo.dateOfBirth = AddCommonPassengerActivity.getPassengerBean(activity).birthday;
                            passengerInfo.passengerCode = "";
                            passengerInfo.orderNum = "";
                            passengerInfo.isInsure = "";
                            mIntent.putExtra("PassengerInfo", passengerInfo);
                            mIntent.putExtra("index", AddCommonPassengerActivity.getPosition(activity));
                        } else {
                            AirTraveler passenger = new AirTraveler();
                            passenger.id = AddCommonPassengerActivity.getPassengerBean(activity).id;
                            passenger.accompaniedByInfant = "";
                            // The type split matches the "flightDetail" branch: "1" gives "ADT"
                            // and anything else gives "CHD".
                            if (AddCommonPassengerActivity.getPassengerBean(activity).type.equals("1")) {
                                passenger.passengerTypeCode = "ADT";
                            } else {
                                passenger.passengerTypeCode = "CHD";
                            }
                            passenger.passengerIndex = "";
                            passenger.passengerName = AddCommonPassengerActivity.getPassengerBean(activity).userName;
                            passenger.addressLine = "";
                            passenger.emailType = "";
                            passenger.email = "";
                            passenger.areaCityCode = "";
                            passenger.countryAccessCode = "";
                            passenger.phoneNumber = "";
                            passenger.docIssueLocation = "";
                            passenger.docID = AddCommonPassengerActivity.getPassengerBean(activity).certNo;
                            passenger.docType = AddCommonPassengerActivity.getPassengerBean(activity).certType;
                            passenger.gender = AddCommonPassengerActivity.getPassengerBean(activity).sex;
                            passenger.birthDate = AddCommonPassengerActivity.getPassengerBean(activity).birthday;
                            passenger.effectiveDate = "";
                            passenger.expireDate = AddCommonPassengerActivity.getPassengerBean(activity).certEndDate;
                            passenger.nationality = AddCommonPassengerActivity.getPassengerBean(activity).country;
                            passenger.tktNo = "";
                            passenger.annualOrderNum = "";
                            passenger.docGivenName = "";
                            passenger.docNamePrefix = "";
                            passenger.docSurname = "";
                            passenger.docHolderName = "";
                            passenger.surname = AddCommonPassengerActivity.getPassengerBean(activity).lastName;
                            passenger.namePrefix = AddCommonPassengerActivity.getPassengerBean(activity).fristName;
                            passenger.givenName = AddCommonPassengerActivity.getPassengerBean(activity).fristName;
                            passenger.passengerName = AddCommonPassengerActivity.getPassengerBean(activity).userName;
                            passenger.isSelected = AddCommonPassengerActivity.getPassengerBean(activity).isSelect;
                            mIntent.putExtra("AirTraveler", passenger);
                            // As in the other branch, the AirTraveler result carries its slot
                            // under "position", not "index".
                            mIntent.putExtra("position", AddCommonPassengerActivity.getPosition(activity));
                        }
                    }
                    activity.setResult(Activity.RESULT_OK, mIntent);
                    activity.finish();
                } else {
                    // Any other non-empty mode returns RESULT_OK with no data Intent, so the
                    // caller gets no passenger object.
                    activity.setResult(Activity.RESULT_OK);
                }
                // Every reply with code "1000" finishes the activity, including the no-data
                // branch.
                activity.finish();
            } else {
                // Any code other than "1000" keeps the activity open and shows the same toast as a
                // network failure.
                activity.toastShort("添加失败");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
