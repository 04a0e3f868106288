/*
 * Validates the passenger form held by the activity and writes it into activity.userInfo, stopping
 * at the first failed check with a toast. The checks run in this order: the
 * activity.showNetworkPrompt() gate, then the birthday, then the document number. The document
 * fields either update the first paper entry or insert a new one at index 0. After the sex is
 * written, the default cost center is resolved and the user is broadcast before the screen closes,
 * or the user is passed to activity.updateTraveler.
 */
package net.syvato.shanglv.main.my;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import app.util.PriceFormatter;
import app.util.StringUtils;
import app.util.UserSession;
import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.UserPaperInfo;
import net.syvato.shanglv.rewriteviews.ToastPopup;

/**
 * Save handler for the passenger form. It checks the birthday and the document number and writes
 * the form into activity.userInfo. It then either broadcasts the user and closes the screen, or
 * sends the update to the server.
 */
class ShippingSpaceItemClickListener implements View.OnClickListener {

    /**
     * All form fields, the cost center map and the userInfo being edited are read from and written
     * to this activity.
     */
    final IYinGongPassengersActivity activity;
    /**
     * This is unboxed in onClick, so it must not be null. True broadcasts and finishes; false
     * sends the update to the server.
     */
    private final Boolean broadcastOnSave;

    ShippingSpaceItemClickListener(final IYinGongPassengersActivity activity, final Boolean broadcastOnSave) {
        this.activity = activity;
        this.broadcastOnSave = broadcastOnSave;
    }

    @Override
    public void onClick(View view) {
        // The id is read once, before any check, and both document branches below use it.
        String id = activity.idNumberEdit.getText().toString();
        // When the activity's showNetworkPrompt() returns false, nothing is validated or written
        // and only the toast in the outer else branch is shown.
        if (activity.showNetworkPrompt()) {
            if (!PriceFormatter.isValidDate(activity.birthdayText.getText().toString())) {
                new ToastPopup(activity).setMessageRes(R.string.please_enter_ok).show(view);
                return;
            }
            // The birthday is stored before the document checks, so a later failed check returns
            // with the new birthday already in userInfo.
            activity.userInfo.setBirthday(activity.birthdayText.getText().toString());

            UserPaperInfo info = null;
            // With at least one paper entry, the first entry is edited in place; with a null or
            // empty list, a new entry is built and inserted at index 0.
            if (activity.userInfo.getUserPaperInfos() != null && activity.userInfo.getUserPaperInfos().size() > 0) {
                info = activity.userInfo.getUserPaperInfos().get(0);
                // When id equals activity.costCenterCode, the number is neither validated nor
                // written, so the stored card id is kept; any other value must pass the ID card or
                // passport check.
                if (!id.equals(activity.costCenterCode)) {
                    if (!(PriceFormatter.isIdCardNumber(id) || PriceFormatter.isPassportNumber(id))) {
                        new ToastPopup(activity).setMessageRes(R.string.please_enter_ok).show(view);
                        return;
                    }
                    info.setCardID(id);
                }
                info.setVisaCountry(activity.countryText.getText().toString());
                // First and last name are joined with "/", so "Li" and "Wei" become "Li/Wei".
                info.setCardName(activity.firstNameEdit.getText().toString() + "/" + activity.lastNameEdit.getText().toString());
                info.setCardType(activity.cardType);
                if (activity.userInfo.getUserPaperInfos() == null) {
                    activity.userInfo.setUserPaperInfos(new ArrayList<UserPaperInfo>());
                }
                activity.userInfo.getUserPaperInfos().set(0, info);
            } else {
                info = new UserPaperInfo();
                // A new entry has no costCenterCode exemption: the id must pass one of the two
                // format checks or nothing is added.
                if (PriceFormatter.isIdCardNumber(id) || PriceFormatter.isPassportNumber(id)) {
                    info.setCardID(id);
                    info.setVisaCountry(activity.countryText.getText().toString());
                    info.setCardName(activity.firstNameEdit.getText().toString() + "/" + activity.lastNameEdit.getText().toString());
                    info.setCardType(activity.cardType);
                    if (activity.userInfo.getUserPaperInfos() == null) {
                        activity.userInfo.setUserPaperInfos(new ArrayList<UserPaperInfo>());
                    }
                    activity.userInfo.getUserPaperInfos().add(0, info);
                } else {
                    new ToastPopup(activity).setMessageRes(R.string.please_enter_ok).show(view);
                    return;
                }
            }
            activity.userInfo.setSex(activity.genderText.getText().toString());

            if (broadcastOnSave) {
                // An empty stored code or an empty cost center field takes the backup user's code
                // when a backup exists. A code found in activity.costCenters is kept, and so is
                // any code when there is no backup. Any other code is replaced by the backup
                // user's code.
                if (StringUtils.isEmpty(activity.userInfo.getDefaultCostCenterCode())
                        || StringUtils.isEmpty(activity.costCenterText.getText().toString())) {
                    if (UserSession.backupUser != null) {
                        activity.userInfo.setDefaultCostCenterCode(UserSession.backupUser.getDefaultCostCenterCode());
                    }
                } else if (activity.costCenters.containsKey(activity.userInfo.getDefaultCostCenterCode())
                        || UserSession.backupUser == null) {
                } else {
                    activity.userInfo.setDefaultCostCenterCode(UserSession.backupUser.getDefaultCostCenterCode());
                }
                //广播发布个人信息
                Intent intent = new Intent();
                intent.putExtra("UserInfo", activity.userInfo);
                intent.setAction("com.jintai.refresh.userinfo");
                // setPackage limits delivery to receivers in this app's own package, and the
                // screen finishes right after sending.
                intent.setPackage(activity.getPackageName());
                activity.sendBroadcast(intent);
                activity.finish();
            } else {
                // This path leaves the screen open here and hands the edited user to the activity.
                activity.updateTraveler(activity.userInfo);
            }
        } else {
            new ToastPopup(activity).setMessageRes(R.string.please_enter_ok).show(view);
        }

    }
}
