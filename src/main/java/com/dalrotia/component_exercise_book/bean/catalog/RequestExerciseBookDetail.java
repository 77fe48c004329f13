package com.dalrotia.component_exercise_book.bean.catalog;

/**
 * Asks the catalogue's host to load the book detail again (posted from the error view's retry).
 */
public class RequestExerciseBookDetail {
}
