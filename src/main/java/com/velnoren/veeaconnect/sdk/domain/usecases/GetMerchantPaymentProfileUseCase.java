/*
 * Fetches the payment profile for veeaMerchantId and saves a MerchantData summary built from it in
 * UserInfoStore, then emits the profile unchanged. The merchant part of the profile is optional:
 * when it is absent, the name and address fields are stored as empty strings. The business name
 * always comes from the nested payment profile.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.Merchant;
import com.velnoren.veeaconnect.sdk.domain.entities.MerchantPaymentProfile;
import com.velnoren.veeaconnect.sdk.domain.entities.merchant.MerchantData;
import com.velnoren.veeaconnect.sdk.domain.gateways.PaymentsEntityGateway;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;

import rx.Single;

class GetMerchantPaymentProfileUseCase extends AbstractSingleUseCase<MerchantPaymentProfile> {
    private final PaymentsEntityGateway paymentsEntityGateway;
    private final UserInfoStore userInfoStore;
    private final long veeaMerchantId;

    public GetMerchantPaymentProfileUseCase(RxTransformerProvider rxTransformerProvider, PaymentsEntityGateway paymentsEntityGateway,
                                            UserInfoStore userInfoStore, long veeaMerchantId) {
        super(rxTransformerProvider);
        this.paymentsEntityGateway = paymentsEntityGateway;
        this.userInfoStore = userInfoStore;
        this.veeaMerchantId = veeaMerchantId;
    }

    @SuppressWarnings("Convert2MethodRef")
    @Override
    protected Single<MerchantPaymentProfile> createSingle() {
        // The save sits inside map, so it runs once for each successful response, and a failed
        // fetch leaves any previously stored MerchantData untouched.
        return paymentsEntityGateway.getMerchantPaymentProfile(veeaMerchantId)
                .map(paymentProfile -> {
                    // For example, a profile with no merchant yields MerchantData whose name,
                    // address, locality, region and country are all empty, while
                    // getPaymentProfile() is still dereferenced for the business name.
                    Merchant merchant = paymentProfile.getMerchant();
                    MerchantData merchantData = new MerchantData(
                            paymentProfile,
                            merchant == null ? "" : merchant.getName(),
                            paymentProfile.getPaymentProfile().getBusinessName(),
                            merchant == null ? "" : merchant.getAddress(),
                            merchant == null ? "" : merchant.getLocality(),
                            merchant == null ? "" : merchant.getRegion(),
                            merchant == null ? "" : merchant.getCountry()
                    );
                    // An exception thrown by saveMerchantData inside map turns the Single into an
                    // error, so the caller does not receive the profile in that case.
                    userInfoStore.saveMerchantData(merchantData);
                    return paymentProfile;
                });
    }
}
