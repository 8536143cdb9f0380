/*
 * Groups int ID constants into six nested classes and contains no methods or logic. Every field is
 * public and static but not final, so any code can reassign it at runtime, and readers see
 * whatever value was last stored.
 */
package app.pay;

public final class AppResourceIds {

    public static final class ResGroupOne {
        public static int idOne = 2131034186;
    }

    /**
     * The three values in this group are not consecutive, unlike those in the other groups with
     * more than one entry.
     */
    public static final class ResGroupTwo {
        public static int idA = 2131165270;
        public static int idB = 2131165307;
        public static int idC = 2131165315;
    }

    /**
     * The values run consecutively: idA, idB and idC are each one apart.
     */
    public static final class ResGroupThree {
        public static int idA = 2131492864;
        public static int idB = 2131492865;
        public static int idC = 2131492866;
    }

    /**
     * Holds three consecutive runs. Names with only a letter go from resLowerA at 2131558427
     * through resLowerZ, then resUpperA to resUpperZ at 2131558478, 52 values in all. Names ending
     * in 0 follow the same order from 2131558479 to 2131558530. Names ending in 1 exist only for
     * lowercase a to l, running from 2131558531 to 2131558542.
     */
    public static final class ResGroupFour {
        public static int resLowerA = 2131558427;
        /**
         * Each letter's 0 entry is 52 above its plain entry. For example, resLowerA0 = 2131558427
         * + 52 = 2131558479, and resLowerA1 adds 52 again to reach 2131558531.
         */
        public static int resLowerA0 = 2131558479;
        public static int resLowerA1 = 2131558531;
        public static int resLowerB = 2131558428;
        public static int resLowerB0 = 2131558480;
        public static int resLowerB1 = 2131558532;
        public static int resLowerC = 2131558429;
        public static int resLowerC0 = 2131558481;
        public static int resLowerC1 = 2131558533;
        public static int resLowerD = 2131558430;
        public static int resLowerD0 = 2131558482;
        public static int resLowerD1 = 2131558534;
        public static int resLowerE = 2131558431;
        public static int resLowerE0 = 2131558483;
        public static int resLowerE1 = 2131558535;
        public static int resLowerF = 2131558432;
        public static int resLowerF0 = 2131558484;
        public static int resLowerF1 = 2131558536;
        public static int resLowerG = 2131558433;
        public static int resLowerG0 = 2131558485;
        public static int resLowerG1 = 2131558537;
        public static int resLowerH = 2131558434;
        public static int resLowerH0 = 2131558486;
        public static int resLowerH1 = 2131558538;
        public static int resLowerI = 2131558435;
        public static int resLowerI0 = 2131558487;
        public static int resLowerI1 = 2131558539;
        public static int resLowerJ = 2131558436;
        public static int resLowerJ0 = 2131558488;
        public static int resLowerJ1 = 2131558540;
        public static int resLowerK = 2131558437;
        public static int resLowerK0 = 2131558489;
        public static int resLowerK1 = 2131558541;
        public static int resLowerL = 2131558438;
        public static int resLowerL0 = 2131558490;
        public static int resLowerL1 = 2131558542;
        /**
         * No 1-suffixed entry exists from resLowerM on, so the three-per-letter pattern ends with
         * resLowerL1.
         */
        public static int resLowerM = 2131558439;
        public static int resLowerM0 = 2131558491;
        public static int resLowerN = 2131558440;
        public static int resLowerN0 = 2131558492;
        public static int resLowerO = 2131558441;
        public static int resLowerO0 = 2131558493;
        public static int resLowerP = 2131558442;
        public static int resLowerP0 = 2131558494;
        public static int resLowerQ = 2131558443;
        public static int resLowerQ0 = 2131558495;
        public static int resLowerR = 2131558444;
        public static int resLowerR0 = 2131558496;
        public static int resLowerS = 2131558445;
        public static int resLowerS0 = 2131558497;
        public static int resLowerT = 2131558446;
        public static int resLowerT0 = 2131558498;
        public static int resLowerU = 2131558447;
        public static int resLowerU0 = 2131558499;
        public static int resLowerV = 2131558448;
        public static int resLowerV0 = 2131558500;
        public static int resLowerW = 2131558449;
        public static int resLowerW0 = 2131558501;
        public static int resLowerX = 2131558450;
        public static int resLowerX0 = 2131558502;
        public static int resLowerY = 2131558451;
        public static int resLowerY0 = 2131558503;
        public static int resLowerZ = 2131558452;
        public static int resLowerZ0 = 2131558504;
        /**
         * Uppercase entries continue straight after lowercase: resUpperA is resLowerZ plus one,
         * and resUpperA0 is resLowerZ0 plus one.
         */
        public static int resUpperA = 2131558453;
        public static int resUpperA0 = 2131558505;
        public static int resUpperB = 2131558454;
        public static int resUpperB0 = 2131558506;
        public static int resUpperC = 2131558455;
        public static int resUpperC0 = 2131558507;
        public static int resUpperD = 2131558456;
        public static int resUpperD0 = 2131558508;
        public static int resUpperE = 2131558457;
        public static int resUpperE0 = 2131558509;
        public static int resUpperF = 2131558458;
        public static int resUpperF0 = 2131558510;
        public static int resUpperG = 2131558459;
        public static int resUpperG0 = 2131558511;
        public static int resUpperH = 2131558460;
        public static int resUpperH0 = 2131558512;
        public static int resUpperI = 2131558461;
        public static int resUpperI0 = 2131558513;
        public static int resUpperJ = 2131558462;
        public static int resUpperJ0 = 2131558514;
        public static int resUpperK = 2131558463;
        public static int resUpperK0 = 2131558515;
        public static int resUpperL = 2131558464;
        public static int resUpperL0 = 2131558516;
        public static int resUpperM = 2131558465;
        public static int resUpperM0 = 2131558517;
        public static int resUpperN = 2131558466;
        public static int resUpperN0 = 2131558518;
        public static int resUpperO = 2131558467;
        public static int resUpperO0 = 2131558519;
        public static int resUpperP = 2131558468;
        public static int resUpperP0 = 2131558520;
        public static int resUpperQ = 2131558469;
        public static int resUpperQ0 = 2131558521;
        public static int resUpperR = 2131558470;
        public static int resUpperR0 = 2131558522;
        public static int resUpperS = 2131558471;
        public static int resUpperS0 = 2131558523;
        public static int resUpperT = 2131558472;
        public static int resUpperT0 = 2131558524;
        public static int resUpperU = 2131558473;
        public static int resUpperU0 = 2131558525;
        public static int resUpperV = 2131558474;
        public static int resUpperV0 = 2131558526;
        public static int resUpperW = 2131558475;
        public static int resUpperW0 = 2131558527;
        public static int resUpperX = 2131558476;
        public static int resUpperX0 = 2131558528;
        public static int resUpperY = 2131558477;
        public static int resUpperY0 = 2131558529;
        public static int resUpperZ = 2131558478;
        public static int resUpperZ0 = 2131558530;
    }

    /**
     * Two consecutive values, one apart.
     */
    public static final class ResGroupFive {
        public static int idA = 2131624100;
        public static int idB = 2131624101;
    }

    public static final class ResGroupSix {
        public static int idOne = 2131755010;
    }
}
