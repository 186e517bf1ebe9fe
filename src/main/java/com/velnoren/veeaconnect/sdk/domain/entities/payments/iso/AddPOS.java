/*
 * Field 060, whose value is either passed to a constructor or built by setData(boolean) from a
 * fixed template. The chain, division, store, lane and employee holders are kept alongside through
 * getters and setters. setData(boolean) builds its string without reading any of them, so setting
 * them does not change the field value.
 */
package com.velnoren.veeaconnect.sdk.domain.entities.payments.iso;

public class AddPOS extends ISOField<String> {

    private ChainCode chainCode;
    private DivisionNum divNbr;
    private StoreNum storeNum;
    private LaneNum laneNum;
    private EmployeeNum employeeNum;

    public AddPOS() {
        setFieldNum("060");
    }

    public AddPOS(String val) {
        setFieldNum("060");
        data = val;
    }

    /**
     * Overwrites any earlier value, and the template is identical on each call apart from the
     * sixth character: true gives "M03 0P00O45..." and false gives "M03 0000O45...".
     */
    public void setData(boolean acceptsPartial) {
        // 'P' marks support for partial approvals
        data = "M03 0" + ((acceptsPartial) ? 'P' : '0') + "00O457200000000001001000000000";
    }

    public ChainCode getChainCode() {
        return chainCode;
    }

    public void setChainCode(ChainCode chainCode) {
        this.chainCode = chainCode;
    }

    public DivisionNum getDivNbr() {
        return divNbr;
    }

    public void setDivNbr(DivisionNum divNbr) {
        this.divNbr = divNbr;
    }

    public StoreNum getStoreNum() {
        return storeNum;
    }

    public void setStoreNum(StoreNum storeNum) {
        this.storeNum = storeNum;
    }

    public LaneNum getLaneNum() {
        return laneNum;
    }

    public void setLaneNum(LaneNum laneNum) {
        this.laneNum = laneNum;
    }

    public EmployeeNum getEmployeeNum() {
        return employeeNum;
    }

    public void setEmployeeNum(EmployeeNum employeeNum) {
        this.employeeNum = employeeNum;
    }
}
