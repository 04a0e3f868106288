/*
 * Validates the name, birthday and certificate number typed on the YinGong passenger screen and
 * merges them into the activity's userInfo. It then either broadcasts that user within the app
 * package or hands it to updateTraveler, depending on broadcastMode. Every failed check shows the
 * same please_enter_ok toast and stops, but a failed certificate check can come after the birthday
 * was already written.
 */
package net.syvato.shanglv.main.my;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.util.PriceFormatter;
import app.util.StringUtils;
import app.util.UserSession;
import net.syvato.shanglv.R;
import net.syvato.shanglv.main.info.UserPaperInfo;
import net.syvato.shanglv.rewriteviews.ToastPopup;

/**
 * Save handler for the passenger screen; checks the name, birthday and certificate number,
 * stores them on the edited user and then either sends the user back with the
 * "com.jintai.refresh.userinfo" broadcast and finishes (broadcast mode) or passes it to
 * updateTraveler.
 */
class PassengerSaveListener implements View.OnClickListener {
    final YinGongPassengersActivity activity;
    private final Boolean            broadcastMode;

    PassengerSaveListener( YinGongPassengersActivity activity, Boolean broadcastMode ) {
        this.activity = activity;
        this.broadcastMode = broadcastMode;
    }

    @Override
    public void onClick( View view ) {
        // read the passenger name and card ID
        String name = activity.nameEdit.getText().toString();
        String cardID = activity.idNumbersEdit.getText().toString();
        Boolean isValid;
        // The name is checked first; an invalid name skips every later step.
        if ( !PriceFormatter.isValidName( name ) ) {
            new ToastPopup( activity ).setMessageRes( R.string.please_enter_ok ).show( view );
        }
        else {
            // The birthday is validated only for types other than "NI", matching the card type
            // listener that hides the birthday row for NI; for NI whatever text that hidden row
            // holds is still stored.
            if ( activity.cardType.equals( "NI" ) || PriceFormatter.isValidBirthday( activity.birthdayText.getText().toString() ) ) {
                activity.userInfo.setBirthday( activity.birthdayText.getText().toString() );
                // Existing user: only the first paper entry is edited, and other entries in the
                // list keep their values.
                if ( activity.userInfo.getUserPaperInfos() != null && activity.userInfo.getUserPaperInfos().size() > 0 ) {
                    UserPaperInfo userPaperInfo = activity.userInfo.getUserPaperInfos().get( 0 );
                    // The number is validated only when it differs from activity.cardId, so an
                    // unchanged number passes without a check even when only the card type
                    // changed.
                    if ( !cardID.equals( activity.cardId ) ) {
                        // NI numbers use isValidNationalId; FOID, ID and any other type use
                        // isValidIdNumber.
                        if ( activity.cardType.equals( "NI" ) ) {
                            isValid = PriceFormatter.isValidNationalId( cardID );
                        }
                        else {
                            isValid = PriceFormatter.isValidIdNumber( cardID );
                        }
                        if ( isValid ) {
                            userPaperInfo.setCardID( cardID );
                        }
                        else {
                            new ToastPopup( activity ).setMessageRes( R.string.please_enter_ok ).show( view );
                            // Returning here leaves the birthday already written to userInfo while
                            // the paper entry is unchanged.
                            return;
                        }
                    }
                    userPaperInfo.setCardName( name );
                    userPaperInfo.setCardType( activity.cardType );
                }
                else {
                    // With no paper entries yet, a new single-entry list is built, and the number
                    // is always validated because there is no earlier value to compare with.
                    List<UserPaperInfo> userPaperInfos = new ArrayList<UserPaperInfo>();
                    UserPaperInfo userPaperInfo = new UserPaperInfo();
                    if ( activity.cardType.equals( "NI" ) ) {
                        isValid = PriceFormatter.isValidNationalId( cardID );
                    }
                    else {
                        isValid = PriceFormatter.isValidIdNumber( cardID );
                    }
                    if ( isValid ) {
                        userPaperInfo.setCardID( cardID );
                    }
                    else {
                        new ToastPopup( activity ).setMessageRes( R.string.please_enter_ok ).show( view );
                        return;
                    }
                    userPaperInfo.setCardName( name );
                    userPaperInfo.setCardType( activity.cardType );
                    userPaperInfos.add( userPaperInfo );
                    activity.userInfo.setUserPaperInfos( userPaperInfos );
                }
                if ( broadcastMode ) {
                    // The cost center falls back to UserSession.backupUser's code when either the
                    // stored code or the visible text is empty, or when the stored code is not a
                    // key of costCenterMap. If backupUser is null the current code is kept.
                    if ( StringUtils.isEmpty( activity.userInfo.getDefaultCostCenterCode() ) || StringUtils.isEmpty( activity.costCenterText.getText().toString() ) ) {
                        if ( UserSession.backupUser != null ) {
                            activity.userInfo.setDefaultCostCenterCode( UserSession.backupUser.getDefaultCostCenterCode() );
                        }
                    }
                    else {
                        if ( !activity.costCenterMap.containsKey( activity.userInfo.getDefaultCostCenterCode() ) ) {
                            if ( UserSession.backupUser != null ) {
                                activity.userInfo.setDefaultCostCenterCode( UserSession.backupUser.getDefaultCostCenterCode() );
                            }
                        }
                    }
                    // The broadcast is limited to this app's package and carries userInfo under
                    // the "UserInfo" extra, so userInfo must be Parcelable or Serializable for
                    // putExtra to accept it.
                    Intent intent = new Intent();
                    intent.putExtra( "UserInfo", activity.userInfo );
                    intent.setAction( "com.jintai.refresh.userinfo" );
                    intent.setPackage( activity.getPackageName() );
                    activity.sendBroadcast( intent );
                    activity.finish();
                }
                else {
                    // Outside broadcast mode updateTraveler takes over, and this listener does not
                    // finish the screen itself.
                    activity.updateTraveler( activity.userInfo );
                }
            }
            else {
                new ToastPopup( activity ).setMessageRes( R.string.please_enter_ok ).show( view );
            }
        }
    }
}
