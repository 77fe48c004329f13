package com.dalrotia.practice.widget;

public class MockSubjectiveEditText extends androidx.appcompat.widget.AppCompatEditText {
}
