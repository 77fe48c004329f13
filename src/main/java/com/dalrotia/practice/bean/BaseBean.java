package com.dalrotia.practice.bean;

import java.io.Serializable;

/**
 * Common parent of the answer beans sent to the server in one list.
 */
public class BaseBean implements Serializable {
}
