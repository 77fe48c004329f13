package com.dalrotia.tikulib.learningpackage.adapters;

public class LearnPackageDetailAdapter {
}
