package e.c;

class r extends q {
}
