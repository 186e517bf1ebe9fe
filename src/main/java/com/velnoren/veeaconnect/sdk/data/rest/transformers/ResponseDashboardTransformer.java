/*
 * Converts a ResponseDashboard REST model into the domain Dashboard. toDashboard merges the owner,
 * manager and staff role lists to pick a default venue id, converts each list to domain roles with
 * that id, then calls fill once per position in owner, manager, staff order. The three fill passes
 * share one merchants list, one merchant-to-position map and one merchant-to-permissions map,
 * which go into the Dashboard. A merchant id repeated anywhere across the three lists makes the
 * conversion throw IllegalArgumentException.
 */
package com.velnoren.veeaconnect.sdk.data.rest.transformers;

import com.velnoren.veeaconnect.sdk.data.rest.models.dashboard.ResponseDashboard;
import com.velnoren.veeaconnect.sdk.data.rest.models.dashboard.ResponseInviteInbound;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationEmployee;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationEmployeeRole;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationInfoEmployeesCount;
import com.velnoren.veeaconnect.sdk.data.rest.models.organization.ResponseOrganizationInfoRoles;
import com.velnoren.veeaconnect.sdk.domain.entities.Dashboard;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationEmployeeRole;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationMerchant;
import com.velnoren.veeaconnect.sdk.domain.entities.Permissions;
import com.velnoren.veeaconnect.sdk.domain.entities.UserPositionType;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class ResponseDashboardTransformer {

    /**
     * Always throws, so the class is used only through its static methods.
     */
    private ResponseDashboardTransformer() {
        throw new UnsupportedOperationException("no instances");
    }

    /**
     * The dashboard argument must not be null, since its roles are read without a check; null
     * scalar fields fall back to 0 or an empty string further down.
     */
    public static Dashboard toDashboard(ResponseDashboard dashboard) {

        List<ResponseOrganizationEmployeeRole> responseOrganizationEmployeeRoleListCombined = combineAllRoles(dashboard.getRoles());
        // Computed before the conversions below because every converted role list receives this
        // id.
        long defaultVenueId = retrieveDefaultMerchantId(responseOrganizationEmployeeRoleListCombined);

        List<OrganizationEmployeeRole> currentUserOwnerEmploymentsPre = ResponseOrganizationEmployeeRole
                .toOrganizationEmployeeRolesList(dashboard.getRoles() == null ? null : dashboard.getRoles().getOwner(), defaultVenueId);

        List<OrganizationEmployeeRole> currentUserManagerEmploymentsPre = ResponseOrganizationEmployeeRole
                .toOrganizationEmployeeRolesList(dashboard.getRoles() == null ? null : dashboard.getRoles().getManager(), defaultVenueId);

        List<OrganizationEmployeeRole> currentUserStaffEmploymentsPre = ResponseOrganizationEmployeeRole
                .toOrganizationEmployeeRolesList(dashboard.getRoles() == null ? null : dashboard.getRoles().getStaff(), defaultVenueId);

        List<OrganizationMerchant> currentUserMerchants = new ArrayList<>();
        HashMap<Long, UserPositionType> currentUserPositions = new HashMap<>();
        HashMap<Long, EnumSet<Permissions>> currentUserPermissions = new HashMap<>();

        // Owners are filled first, so owner merchants head the merchants list, followed by manager
        // and then staff merchants.
        fill(currentUserPositions, currentUserPermissions, currentUserOwnerEmploymentsPre, currentUserMerchants, UserPositionType.OWNER);

        fill(currentUserPositions, currentUserPermissions, currentUserManagerEmploymentsPre, currentUserMerchants, UserPositionType.MANAGER);

        fill(currentUserPositions, currentUserPermissions, currentUserStaffEmploymentsPre, currentUserMerchants, UserPositionType.STAFF);


        return new Dashboard(dashboard.getDefaultOrganizationId() == null ? 0 : dashboard.getDefaultOrganizationId(),
                dashboard.getDefaultOrganizationName() == null ? "" : dashboard.getDefaultOrganizationName(),
                defaultVenueId,
                dashboard.getInvitesCount() == null ? 0 : dashboard.getInvitesCount(),
                ResponseInviteInbound.toInvitesList(dashboard.getInvitesInbound()),
                ResponseOrganizationEmployee.toOrganizationEmployeesList(dashboard.getDefaultOrganizationEmployments()),
                currentUserOwnerEmploymentsPre,
                currentUserManagerEmploymentsPre,
                currentUserStaffEmploymentsPre,
                currentUserPositions,
                currentUserPermissions,
                ResponseOrganizationInfoEmployeesCount.toEmployeeCount(dashboard.getEmployeesCount()),
                currentUserMerchants
        );
    }

    /**
     * For each role the merchants list is checked and extended before the maps are touched, so a
     * repeated nonzero merchant id throws before that role changes the permissions or positions
     * maps.
     */
    private static void fill(Map<Long, UserPositionType> currentUserPositions,
                             Map<Long, EnumSet<Permissions>> currentUserPermissions,
                             List<OrganizationEmployeeRole> currentUserEmploymentsPre,
                             List<OrganizationMerchant> currentUserMerchants,
                             UserPositionType positionType) {
        for (OrganizationEmployeeRole oer : currentUserEmploymentsPre) {
            updateOrganizationMerchantsList(currentUserMerchants, oer);
            updatePermissionsMap(oer, currentUserPermissions, positionType);
            updatePositionsList(currentUserPositions, oer, positionType);
        }
    }

    private static void updatePermissionsMap(OrganizationEmployeeRole oer,
                                             Map<Long, EnumSet<Permissions>> permissions,
                                             UserPositionType fromPositionType) {
        // Owners always get CanProcessPayments; other positions get it only when payment is
        // allowed, and VeeaPay permission is granted only inside this branch. Example: a staff
        // role with payment not allowed but VeeaPay allowed gets no permissions, while a manager
        // with both allowed gets CanProcessPayments and CanProcessVeeaPayPayments.
        if (UserPositionType.OWNER == fromPositionType || oer.isPaymentAllowed()) {
            permissions.put(oer.getMerchantId(), addPermission(permissions.get(oer.getMerchantId()),
                    Permissions.CanProcessPayments));

            if (oer.isVeeaPayAllowed()) {
                permissions.put(oer.getMerchantId(), addPermission(permissions.get(oer.getMerchantId()),
                        Permissions.CanProcessVeeaPayPayments));
            }

        }

        // Only owners can authorize payments, whatever their payment flags say.
        if (UserPositionType.OWNER == fromPositionType) {
            permissions.put(oer.getMerchantId(), addPermission(permissions.get(oer.getMerchantId()),
                    Permissions.CanAuthorizeProcessPayments));

        }

    }

    /**
     * Roles with merchant id 0 are left out of the merchants list but still reach the permissions
     * and positions maps.
     */
    private static void updateOrganizationMerchantsList(List<OrganizationMerchant> organizationMerchants,
                                                        OrganizationEmployeeRole oer) {
        if (oer.getMerchantId() != 0L) {
            for (OrganizationMerchant organizationMerchant : organizationMerchants) {
                if (organizationMerchant.getId() == oer.getMerchantId()) {
                    throw new IllegalArgumentException("Merchant already listed");
                }
            }
            organizationMerchants.add(ResponseMerchantTransformer.toOrganizationMerchant(oer));
        }
    }

    private static void updatePositionsList(Map<Long, UserPositionType> currentUserPositions,
                                            OrganizationEmployeeRole oer,
                                            UserPositionType fromPositionType) {
        // Throws when the merchant id is already a key, including 0, so each merchant may hold
        // just one position across all three role lists.
        for (Long key : currentUserPositions.keySet()) {
            if (oer.getMerchantId() == key) {
                throw new IllegalArgumentException("Merchant already listed");
            }
        }
        currentUserPositions.put(oer.getMerchantId(), fromPositionType);
    }

    /**
     * The same set instance is stored back under the merchant key, so repeated calls for one
     * merchant accumulate into a single set.
     */
    private static EnumSet<Permissions> addPermission(EnumSet<Permissions> permissions,
                                                      Permissions permission) {
        EnumSet<Permissions> permissionsModified = permissions;
        // The first permission for a merchant creates the set; later ones mutate the existing set
        // in place.
        if (permissionsModified == null) {
            permissionsModified = EnumSet.of(permission);
        } else {
            permissionsModified.add(permission);
        }
        return permissionsModified;
    }

    private static List<ResponseOrganizationEmployeeRole> combineAllRoles(ResponseOrganizationInfoRoles roles) {
        // Order matters: owner entries come before manager and staff entries, which decides the
        // fallback in retrieveDefaultMerchantId. A null roles object or null list contributes
        // nothing.
        List<ResponseOrganizationEmployeeRole> result = new LinkedList<>();
        if (roles != null) {
            if (roles.getOwner() != null) {
                result.addAll(roles.getOwner());
            }
            if (roles.getManager() != null) {
                result.addAll(roles.getManager());
            }
            if (roles.getStaff() != null) {
                result.addAll(roles.getStaff());
            }
        }
        return result;
    }

    /**
     * Returns the merchant id of the first role flagged default, else the first role's merchant
     * id, else 0. Example: owner [merchant 5], staff [merchant 9, default] gives 9; with no
     * default flag it gives 5; an empty list or a null merchant id gives 0.
     */
    private static long retrieveDefaultMerchantId(List<ResponseOrganizationEmployeeRole> responseOrganizationEmployeeRoleListCombined) {
        for (ResponseOrganizationEmployeeRole role : responseOrganizationEmployeeRoleListCombined) {
            if (role.isDefault()) {
                return role.getMerchantId() == null ? 0 : role.getMerchantId();
            }
        }
        return responseOrganizationEmployeeRoleListCombined.isEmpty() ? 0 :
                responseOrganizationEmployeeRoleListCombined.get(0).getMerchantId() == null ? 0 : responseOrganizationEmployeeRoleListCombined.get(0).getMerchantId();
    }
}
