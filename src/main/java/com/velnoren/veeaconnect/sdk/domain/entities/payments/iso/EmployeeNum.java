package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

//NOTE::: Currently used as a test field.
@SuppressFBWarnings({"URF_UNREAD_FIELD"})
public class EmployeeNum {
    private String data;

    // Data stays null until this sets the fixed test value.
    public void setTestData() {
        data = "000000000";
    }
}
