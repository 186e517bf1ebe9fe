/*
 * Finds the employment record id of the signed-in user at the dashboard's default merchant, by
 * running the given dashboard use case and scanning its employees.
 */
package com.velnoren.veeaconnect.sdk.domain.usecases;

import com.velnoren.veeaconnect.sdk.domain.RxTransformerProvider;
import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationEmployee;
import com.velnoren.veeaconnect.sdk.domain.helpers.UserInfoStore;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.AbstractSingleUseCase;
import com.velnoren.veeaconnect.sdk.domain.usecases.base.UseCase;

import rx.Single;

public class GetDefaultEmploymentIdUseCase extends AbstractSingleUseCase<Long> {
    private final UseCase<Single<Dashboard>> getDashboardUseCase;
    private final UserInfoStore userInfoStore;

    public GetDefaultEmploymentIdUseCase(RxTransformerProvider rxTransformerProvider,
                                         UseCase<Single<Dashboard>> getDashboardUseCase,
                                         UserInfoStore userInfoStore) {
        super(rxTransformerProvider);
        this.getDashboardUseCase = getDashboardUseCase;
        this.userInfoStore = userInfoStore;
    }

    @Override
    protected Single<Long> createSingle() {
        // Returns the first employee whose merchant id equals the default merchant and whose user
        // id equals the stored user's; for employees [(merchant 5, user 9, record 42)] and user 9,
        // default merchant 5 gives 42, and default merchant 6 gives 0, the value for no match.
        return getDashboardUseCase.execute().map(dashboard -> {
            for (OrganizationEmployee oep : dashboard.getEmployees()) {
                if (oep.getMerchantId() == dashboard.getDefaultMerchantId() &&
                        oep.getUserId() == userInfoStore.getAuthenticatedUserInfo().getUserId()) {
                    return oep.getEmploymentRecordId();
                }
            }
            return 0L;
        });
    }
}
