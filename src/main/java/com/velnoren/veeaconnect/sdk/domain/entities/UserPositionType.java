/*
 * Maps the integer role codes 0 to 3 to position constants.
 */
package com.velnoren.veeaconnect.sdk.domain.entities;

public enum UserPositionType {
    UNDEFINED(0),OWNER(1),MANAGER(2),STAFF(3);
    private int id;

    UserPositionType(int value) {
        id = value;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns null for any other code, such as fromInt(4), unlike UserContact.Type.fromInt, which
     * falls back to UNDEFINED.
     */
    public static UserPositionType fromInt(int userPositionType) {
        for (UserPositionType positionType : UserPositionType.values()) {
            if (positionType.id == userPositionType) {
                return positionType;
            }
        }
        return null;
    }

}
