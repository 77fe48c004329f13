/*
 * Combines a tree list of AbilityValueBean with a TrendBean. The TrendBean holds one array of
 * dates and, for each name, a list of rating strings. Nothing ties their lengths together, so code
 * that pairs dates with ratings by index must check that each rating list matches the date array.
 */
package com.dalrotia.tikulib.beans.datareport;

import java.util.List;

public class AbilityValueRes {

    public TrendBean trend;
    public List<AbilityValueBean> list;

    public TrendBean getTrend() {
        return trend;
    }

    public void setTrend(TrendBean trend) {
        this.trend = trend;
    }

    public static class TrendBean{

        /**
         * A plain array, not a list; null when absent.
         */
        public String[] date;
        public List<KpPowerBean> kp_power;

        public String[] getDate() {
            return date;
        }

        public void setDate(String[] date) {
            this.date = date;
        }

        public List<KpPowerBean> getKp_power() {
            return kp_power;
        }

        public void setKp_power(List<KpPowerBean> kp_power) {
            this.kp_power = kp_power;
        }

        public static class KpPowerBean {

            public String kp_name;
            /**
             * If read by index against date, its size must be checked first, since nothing here
             * keeps the two equal.
             */
            public List<String> rating;

            public String getKp_name() {
                return kp_name;
            }

            public void setKp_name(String kp_name) {
                this.kp_name = kp_name;
            }

            public List<String> getRating() {
                return rating;
            }

            public void setRating(List<String> rating) {
                this.rating = rating;
            }
        }
    }

    public List<AbilityValueBean> getList() {
        return list;
    }

    public void setList(List<AbilityValueBean> list) {
        this.list = list;
    }
}
