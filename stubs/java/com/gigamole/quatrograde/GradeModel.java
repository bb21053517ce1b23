// Stand-in for the grade model of QuatroGrade (com.gigamole.quatrograde), which no registry here serves:
// one colour stop of a gradient, at a position from 0 to 1.
package com.gigamole.quatrograde;

public class GradeModel {
  private int color;
  private float position;

  public GradeModel(int color, float position) {
    this.color = color;
    this.position = position;
  }

  public int getColor() { return color; }
  public void setColor(int color) { this.color = color; }
  public float getPosition() { return position; }
  public void setPosition(float position) { this.position = position; }
}
