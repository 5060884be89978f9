/*
 * Linear lookups and listings over the app's enums. The code and type methods scan values() for a
 * matching int id, and the ByName methods compare a display string. The list methods return names
 * or ids in declaration order, so a list entry passed back to the matching ByName method finds its
 * constant. A miss returns null, except for Mall, which falls back to MXD.
 */
package com.sdk.type.util;

import com.sdk.type.Banner;
import com.sdk.type.Level;
import com.sdk.type.Mall;
import com.sdk.type.Oath;
import com.sdk.type.OrderStatus;
import com.sdk.type.Rate;
import com.sdk.type.Sort;

import java.util.ArrayList;
import java.util.List;

public class EnumUtil {

    /**
     * Returns the first Mall whose id equals value; an unknown id such as 9 yields MXD rather than
     * null, so a miss cannot be told apart from MXD's own id 0.
     */
    public static Mall getMallEnumByCode(int value) {
        Mall[] enums = Mall.values();
        for (Mall e : enums) {
            if (e.getId() == value) {
                return e;
            }
        }
        return Mall.MXD;
    }

    public static Level getLevelEnumByCode(int value){
        Level[] enums = Level.values();
        for (Level e : enums) {
            if (e.getValue() == value) {
                return e;
            }
        }
        return null;
    }

    /**
     * The loop does not return early, so if several constants share an id the last in declaration
     * order wins; no match returns null.
     */
    public static Banner getBannerType(int id){
        Banner[] enums = Banner.values();
        Banner tmp = null;
        for (Banner e : enums) {
            if (id == e.getId()) {
                tmp = e;
            }
        }
        return tmp;
    }

    /**
     * Same scan as getBannerType: the last match wins and no match gives null.
     */
    public static Oath getOathType(int id){
        Oath[] enums = Oath.values();
        Oath tmp = null;
        for (Oath e : enums) {
            if (id == e.getId()) {
                tmp = e;
            }
        }
        return tmp;
    }

    public static OrderStatus getOrderStatusEnumByCode(int value) {
        OrderStatus[] enums = OrderStatus.values();
        for (OrderStatus e : enums) {
            if (e.getId() == value) {
                return e;
            }
        }
        return null;
    }

    /**
     * Names come in declaration order, so position i lines up with position i of getMallIds.
     */
    public static List<String> getMalls(){
        List<String> list = new ArrayList<>();
        Mall[] malls = Mall.values();
        for(Mall mall : malls){
            list.add(mall.getName());
        }
        return list;
    }

    public static List<Integer> getMallIds(){
        List<Integer> list = new ArrayList<>();
        Mall[] malls = Mall.values();
        for(Mall mall : malls){
            list.add(mall.getId());
        }
        return list;
    }

    /**
     * Calls equals on value, so a null name throws NullPointerException; an unrecognised name
     * falls back to MXD.
     */
    public static Mall getMallByName(String value){
        Mall[] malls = Mall.values();
        for(Mall mall : malls){
            if (value.equals(mall.getName())){
                return mall;
            }
        }
        return Mall.MXD;
    }

    public static List<String> getSort(){
        List<String> list = new ArrayList<>();
        Sort[] sorts = Sort.values();
        for(Sort sort : sorts){
            list.add(sort.getName());
        }
        return list;
    }

    /**
     * Matches the full name, not desc; no match returns null, and a null argument throws
     * NullPointerException, as in getRateByName.
     */
    public static Sort getSortByName(String value){
        Sort[] sorts = Sort.values();
        for(Sort sort : sorts){
            if (value.equals(sort.getName())){
                return sort;
            }
        }
        return null;
    }

    public static List<String> getRate(){
        List<String> list = new ArrayList<>();
        Rate[] rates = Rate.values();
        for(Rate rate : rates){
            list.add(rate.getName());
        }
        return list;
    }

    public static Rate getRateByName(String value){
        Rate[] enums = Rate.values();
        for(Rate rat : enums){
            if (value.equals(rat.getName())){
                return rat;
            }
        }
        return null;
    }
}
