/*
 * Checks the organization jobs by reading back the single request each one sends: its method, path
 * and X-Scene-Organization header, with the raw JSON body compared as an exact string. Creating
 * and renaming share one endpoint and differ only by the id in the body. Leaving and changing
 * owner share another endpoint and differ only by body. On create, the signed-in user (id 7 in
 * these bodies) is filled in as owner.
 */
package com.velnoren.veeaconnect.sdk;

import com.velnoren.veeaconnect.sdk.domain.entities.Organization;
import com.velnoren.veeaconnect.sdk.domain.entities.OrganizationUpdate;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OrganizationsJobTest extends SdkJobTest {
    /**
     * Shows up in the bodies as 5 and in the organization header as "5".
     */
    private static final long ORGANIZATION_ID = 5L;

    @Before
    public void signedIn() {
        signIn();
    }

    /** Takes the next request, checks its method, path and organization header, and gives its body. */
    private String sent(String method, String path, String organizationHeader) throws Exception {
        RecordedRequest request = request();
        assertEquals(method, request.getMethod());
        assertEquals(path, request.getPath());
        assertEquals(organizationHeader, request.getHeader("X-Scene-Organization"));
        // Returning the raw body lets callers compare it as one exact string, so field order and
        // left-out fields are part of each check.
        return body(request);
    }

    @Test
    public void createSendsTheNameWithTheSignedInUserAsOwner() throws Exception {
        reply("{\"organizationId\":5,\"name\":\"Shop\",\"owner\":{\"userId\":7,\"name\":\"Ann\",\"active\":true},\"merchants\":[]}");

        Organization organization = Max2Sdk.organizations().createOrganization("Shop").toBlocking().value();

        // Create sends no organization header (null) and takes ownerId from the signed-in user
        // rather than from an argument.
        assertEquals("{\"name\":\"Shop\",\"ownerId\":7}", sent("POST", "/organization/create", null));
        assertEquals(ORGANIZATION_ID, organization.getId());
        assertEquals("Shop", organization.getName());
        assertEquals(USER_ID, organization.getOwner().getUserId());
    }

    @Test
    public void renameSendsTheIdWithTheNewName() throws Exception {
        reply("{}");

        Max2Sdk.organizations().updateOrganization(new OrganizationUpdate(ORGANIZATION_ID, "New name", USER_ID)).await();

        // Renaming reuses the create path, and the id in the body is what tells it apart.
        assertEquals("{\"id\":5,\"name\":\"New name\",\"ownerId\":7}", sent("POST", "/organization/create", null));
    }

    @Test
    public void leaveNamesTheOrganizationInTheHeader() throws Exception {
        reply("{}");

        Max2Sdk.organizations().leaveOrganization(ORGANIZATION_ID).await();

        // With nothing to send, the body is an empty JSON string, and the organization travels
        // only in the header.
        assertEquals("\"\"", sent("POST", "/organization/leaveOrg", "5"));
    }

    @Test
    public void changeOwnerSendsTheNewOwner() throws Exception {
        reply("{}");

        Max2Sdk.organizations().changeOrganizationOwner(ORGANIZATION_ID, 9).await();

        // Same path as leaving; the newOwnerId body is what turns it into an owner change.
        assertEquals("{\"newOwnerId\":9}", sent("POST", "/organization/leaveOrg", "5"));
    }

    @Test
    public void changeDefaultNamesTheOrganizationInTheHeader() throws Exception {
        reply("{}");

        Max2Sdk.organizations().changeDefaultOrganization(ORGANIZATION_ID).await();

        assertEquals("\"\"", sent("POST", "/organization/setDefault", "5"));
    }

    @Test
    public void deleteNamesTheOrganizationInPathAndHeader() throws Exception {
        reply("{}");

        Max2Sdk.organizations().deleteOrganization(ORGANIZATION_ID).await();

        // The returned body is not checked, so only the method, path and header are asserted.
        sent("DELETE", "/organization/5", "5");
    }
}
