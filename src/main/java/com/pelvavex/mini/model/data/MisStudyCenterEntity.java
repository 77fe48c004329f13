package com.pelvavex.mini.model.data;

/**
 * The study-centre areas bound to the user's MIS account (app/short/learningCenter/queryArea).
 */
public class MisStudyCenterEntity {
}
