package com.dalrotia.onlinesdk.learningpackage.beans.jiangyi;

import java.io.Serializable;

/**
 * One PDF of a learning package's catalogue entry (the catalogue only checks that the list has
 * entries).
 */
public class PDFInfo implements Serializable {
}
