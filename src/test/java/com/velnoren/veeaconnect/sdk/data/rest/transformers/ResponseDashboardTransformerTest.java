/*
 * Tests ResponseDashboardTransformer.toDashboard on dashboard JSON assembled from role snippets.
 * It checks how the default merchant is chosen, how owner and staff roles become positions and
 * permissions keyed by merchant id, and how employment entries become OrganizationEmployee values.
 * The dashboard helper places the given strings into the ownerRole and staffRole arrays of
 * organization 3. It always adds one employment at merchant 20 with record 2000, which lines up
 * with role(20, ...).
 */
package com.velnoren.veeaconnect.sdk.data.rest.transformers;

import com.google.gson.Gson;
import com.velnoren.veeaconnect.sdk.data.rest.models.dashboard.ResponseDashboard;
import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationEmployee;
import com.velnoren.veeaconnect.sdk.domain.entities.Permissions;
import com.velnoren.veeaconnect.sdk.domain.entities.UserPositionType;
import com.velnoren.veeaconnect.sdk.util.GsonBuilderFactory;

import java.util.EnumSet;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ResponseDashboardTransformerTest {
    private static final Gson GSON = GsonBuilderFactory.getGsonBuilder().create();
    /**
     * Every role shares this address block, so address mapping never affects the assertions.
     */
    private static final String ADDRESS = "\"merchantAddress\":{\"address\":\"1 Main St\",\"location\":[-0.1,51.5]}";

    /**
     * Derives name and record from the id, so role(20, ...) gets name "M20" and employmentRecordId
     * 2000, matching the fixed employment entry.
     */
    private static String role(long merchantId, boolean isDefault, boolean allowedPayments) {
        return "{\"merchantId\":" + merchantId + ",\"merchantName\":\"M" + merchantId + "\",\"organizationId\":3,\"isDefault\":" + isDefault
                + ",\"allowedPayments\":" + allowedPayments + ",\"employmentRecordId\":" + (merchantId * 100) + "," + ADDRESS + "}";
    }

    private static Dashboard dashboard(String owner, String staff) {
        return ResponseDashboardTransformer.toDashboard(GSON.fromJson(
                "{\"orgId\":3,\"orgName\":\"Org\",\"roles\":{\"ownerRole\":[" + owner + "],\"staffRole\":[" + staff + "]},"
                        + "\"employment\":[{\"merchant\":{\"merchantID\":20,\"merchantName\":\"M20\"},"
                        + "\"userInfo\":{\"userId\":42,\"firstName\":\"Ann\"},\"employmentRecordId\":2000,\"team\":1,\"positionType\":2}]}",
                ResponseDashboard.class));
    }

    @Test
    public void defaultMerchantIsTheRoleFlaggedDefaultElseTheFirstRole() {
        // The staff role 20 carries the flag, so it becomes the default even though owner role 10
        // is listed first, and the owner's flag stays false.
        Dashboard flagged = dashboard(role(10, false, false), role(20, true, false));
        assertEquals(20, flagged.getDefaultMerchantId());
        assertFalse(flagged.getOwnerRoles().get(0).isDefault());
        assertTrue(flagged.getStaffRoles().get(0).isDefault());
        assertEquals(2000, flagged.getStaffRoles().get(0).getEmploymentRecordId());

        // With no role flagged, the first owner role (10) is chosen, and its isDefault is set to
        // true on the result.
        Dashboard unflagged = dashboard(role(10, false, false), role(20, false, false));
        assertEquals(10, unflagged.getDefaultMerchantId());
        assertTrue(unflagged.getOwnerRoles().get(0).isDefault());

        // A flagged role still wins when it has no merchantId, and the missing id then reads as 0
        // rather than falling back to role 10.
        Dashboard withoutMerchant = dashboard(role(10, false, false), "{\"organizationId\":3,\"isDefault\":true}");
        assertEquals(0, withoutMerchant.getDefaultMerchantId());
    }

    @Test
    public void positionsAndPermissionsFollowTheRoles() {
        // The staff list holds two roles: 20 allows payments and 30 does not.
        Dashboard dashboard = dashboard(role(10, false, false), role(20, true, true) + "," + role(30, false, false));

        assertEquals(UserPositionType.OWNER, dashboard.getPositions().get(10L));
        assertEquals(UserPositionType.STAFF, dashboard.getPositions().get(20L));
        // The owner gets both payment permissions although its allowedPayments is false.
        assertEquals(EnumSet.of(Permissions.CanProcessPayments, Permissions.CanAuthorizeProcessPayments),
                dashboard.getPermissions().get(10L));
        // A staff role with allowedPayments gets only CanProcessPayments; staff role 30 without it
        // gets no map entry at all, not an empty set.
        assertEquals(EnumSet.of(Permissions.CanProcessPayments), dashboard.getPermissions().get(20L));
        assertFalse(dashboard.getPermissions().containsKey(30L));
        // Merchants are collected from both role lists: 10, 20 and 30.
        assertEquals(3, dashboard.getOrganizationMerchants().size());
    }

    @Test
    public void employmentsCarryTheirMerchantAndRecord() {
        // The employment names its merchant under the key "merchantID" inside a nested merchant
        // object, unlike the roles' "merchantId".
        OrganizationEmployee employee = dashboard(role(10, false, false), role(20, true, false)).getEmployees().get(0);

        assertEquals(20, employee.getMerchantId());
        assertEquals("M20", employee.getMerchantName());
        assertEquals(2000, employee.getEmploymentRecordId());
        assertEquals(42, employee.getUserId());
    }
}
