package e.c;

class v {
}
