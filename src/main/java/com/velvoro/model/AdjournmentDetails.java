/*
 * Holds one adjournment request: the request date, next hearing date, reason, a serial number, and
 * mail and SMS status texts. Inherited state comes from CommanPerformancePojo. Setters store
 * values unchanged.
 */
package com.velvoro.model;

    public class AdjournmentDetails extends CommanPerformancePojo {

        private String adjournmentReqDate;

        private String mailStatus;

        private String nextHearingDate;

        private String reason;

        private String smsStatus;

        /**
         * Boxed Integer, so the serial number is null until set, and callers unboxing it must
         * handle that case.
         */
        private Integer srno;

        /**
         * Explicitly runs the superclass's no-argument constructor before the fields here take
         * their defaults.
         */
        public AdjournmentDetails() {
            super();
        }

        public String getAdjournmentReqDate() {
            return adjournmentReqDate;
        }

        public String getMailStatus() {
            return mailStatus;
        }

        public String getNextHearingDate() {
            return nextHearingDate;
        }

        public String getReason() {
            return reason;
        }

        public String getSmsStatus() {
            return smsStatus;
        }

        public Integer getSrno() {
            return srno;
        }

        public void setAdjournmentReqDate(String adjournmentReqDate) {
            this.adjournmentReqDate = adjournmentReqDate;
        }

        public void setMailStatus(String mailStatus) {
            this.mailStatus = mailStatus;
        }

        public void setNextHearingDate(String nextHearingDate) {
            this.nextHearingDate = nextHearingDate;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setSmsStatus(String smsStatus) {
            this.smsStatus = smsStatus;
        }

        public void setSrno(Integer srno) {
            this.srno = srno;
        }
    }
