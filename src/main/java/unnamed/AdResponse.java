/*
 * Plain data holder that fastjson fills from an ad response: a request id plus a nested payload
 * whose bid list carries prices and notice URLs per creative. Fields are public and bound by
 * @JSONField names, so renaming a Java field leaves its JSON key unchanged.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdResponse {
    @JSONField(name = "requestId")
    public String requestId;

    @JSONField(name = "ksOriginResponse")
    public AdData ksOriginResponse;

    public static class AdData {
        /**
         * Stays null when the JSON has no adBids key, so callers must check before iterating.
         */
        @JSONField(name = "adBids")
        public List<AdBid> adBids;

        @JSONField(name = "extra")
        public String extra;

        @JSONField(name = "errorMsg")
        public String errorMsg;

        @JSONField(name = "impAdInfo")
        public String impAdInfo;

        @JSONField(name = "cookie")
        public String cookie;

        @JSONField(name = "result")
        public String result;

        @JSONField(name = "llsid")
        public String llsid;

        @JSONField(name = "egid")
        public String egid;

        public static class AdBid {
            /**
             * Prices are kept as strings, so any numeric comparison needs parsing first.
             */
            @JSONField(name = "ecpm")
            public String ecpm;

            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;

            @JSONField(name = "bidEcpm")
            public String bidEcpm;

            @JSONField(name = "creativeId")
            public String creativeId;

            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;
        }
    }
}
